package com.fennovo.bunnysabc.mvp.entry;

/**
 * What login and register answer: the new token and the user's info.
 */
public class UserLoginResult {

    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
