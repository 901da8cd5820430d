/*
 * Holds a user's nickname, mobile and birthday as strings; SpUtils.putUserInfo stores only nick
 * and mobile.
 */
package com.fennovo.bunnysabc.mvp.entry;

public class UserInfoBean {

    private String nick;
    private String mobile;
    private String birthday;

    public String getNick() {
        return nick;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }
}
