/*
 * Sends a code request for a phone and type through HttpData and relays each BaseBean reply or
 * error to the listener. sendCode and sendCode2 take the same arguments in the same order and
 * differ only in which HttpData request they call.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;

import rx.Observer;

public class SendCodeModel {
    /**
     * The phone and type are forwarded as given, in this order. Both are Strings, so swapping them
     * still compiles.
     */
    public void sendCode(final OnLoadDataListener listener, String phone, String type) {
        // BaseBean is raw here, so no payload type is checked, and the reply reaches the raw
        // listener as an Object.
        HttpData.getInstance().sendCode(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                listener.onSuccess(baseBean);
            }
        }, phone, type);

    }
    /**
     * Same as sendCode except that it calls HttpData.sendCode2, so choose the method by the
     * request that is wanted.
     */
    public void sendCode2(final OnLoadDataListener listener, String phone, String type) {
        HttpData.getInstance().sendCode2(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            // onError ends the stream, so after onFailure no onSuccess follows.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                listener.onSuccess(baseBean);
            }
        }, phone, type);

    }
}
