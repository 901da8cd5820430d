package com.fennovo.bunnysabc.common;

/**
 * Addresses of the app's server. The base URL is a setting: the Java system property
 * "bunnysabc.baseUrl" points the app at another server (runs and tests use a local one); without
 * it the app's own server is used. The pages below hang off the same base.
 */
public class ApiManager {

    public static final String BASE_URL = System.getProperty("bunnysabc.baseUrl", "http://203.0.113.10:8585");

    /**
     * 充值（购买课程）页面
     */
    public static final String RECHARGE_URL = BASE_URL + "/page/recharge";
    /**
     * 意见反馈页面
     */
    public static final String REPORT_URL = BASE_URL + "/page/report";
    /**
     * 分享落地页
     */
    public static final String SHARE_URL = BASE_URL + "/page/share";
    /**
     * 关于我们
     */
    public static final String ABOUT_URL = BASE_URL + "/page/about";
    /**
     * 用户协议
     */
    public static final String AGREEMENT_URL = BASE_URL + "/page/agreement";
}
