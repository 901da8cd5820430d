package com.fennovo.bunnysabc.call;

/**
 * Holds the listener type that the feedback page's bridge declares.
 */
public class MyHandlerCallBack {

    public interface OnSendDataListener {
    }
}
