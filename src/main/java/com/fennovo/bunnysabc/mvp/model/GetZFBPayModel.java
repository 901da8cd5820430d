/*
 * Sends a payment request through HttpData.getZFBPay and passes the raw BaseBean reply to
 * onSuccess or the error to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;

import rx.Observer;

public class GetZFBPayModel {
    /**
     * The three Strings are forwarded as token, type, vid; a swapped pair still compiles.
     */
    public void getZFBPay(final OnLoadDataListener listener, String token, String type, String vid) {
        // BaseBean is used raw here, so no payload type is checked.
        HttpData.getInstance().getZFBPay(new Observer<BaseBean>() {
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
        }, token, type, vid);

    }
}
