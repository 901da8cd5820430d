package com.fennovo.bunnysabc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;

/**
 * Reads and writes the app's values (token, user name, mobile) in one private preferences file.
 */
public class SpUtils {

    private static final String SP_NAME = "bunnysabc";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key has never been stored.
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Stores the nickname as "userName" and the mobile number as "userMobile".
     */
    public static void putUserInfo(Context context, UserInfoBean userInfo) {
        getSp(context).edit()
                .putString("userName", userInfo.getNick())
                .putString("userMobile", userInfo.getMobile())
                .apply();
    }

    public static void removeUserInfo(Context context) {
        getSp(context).edit()
                .remove("userName")
                .remove("userMobile")
                .apply();
    }
}
