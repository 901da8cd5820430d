/*
 * Callback pair for one request: onSuccess gets the result, onFailure the error.
 */
package com.fennovo.bunnysabc.mvp.model;

public interface OnLoadDataListener <T>{
    void onSuccess(T t);
    void onFailure(Throwable e);
}
