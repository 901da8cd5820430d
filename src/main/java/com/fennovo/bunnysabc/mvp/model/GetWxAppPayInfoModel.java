/*
 * Requests a WxPayEntity through HttpData.getWxAppPayInfo and hands the wrapped result to
 * onSuccess or the error to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.WxPayEntity;

import rx.Observer;

public class GetWxAppPayInfoModel {
    /**
     * The three Strings are forwarded in the order received, token, type, vid. A swapped
     * pair still compiles.
     */
    public void getWxAppPayInfo(final OnLoadDataListener listener, String token, String type, String vid) {
        // The raw listener gets BaseBean<WxPayEntity> as an Object, so the caller must cast it
        // back.
        HttpData.getInstance().getWxAppPayInfo(new Observer<BaseBean<WxPayEntity>>() {

            // Completion is ignored, so a stream with no item leaves the listener silent.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<WxPayEntity> wxPayEntityBaseBean) {
                listener.onSuccess(wxPayEntityBaseBean);
            }
        }, token, type, vid);
    }
}
