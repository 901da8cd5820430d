/*
 * Seven strings from the server, each read back through a getter only; together they are what a
 * WeChat app payment request is built from.
 */
package com.fennovo.bunnysabc.mvp.entry;

/**
 * The signed order data the server prepares for a WeChat payment request.
 */
public class WxPayEntity {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * Holds the request's package value; it cannot be named package, which is a Java keyword.
     */
    private String packageValue;
    /**
     * The server's signature over the other values, so they have to be passed on exactly as
     * received for it to match.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
