package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.WxPayEntity;

import rx.Observer;

public class GetWxAppPayInfoModel {
    /**
     * The three Strings are forwarded in the order received, uid, videoTypeId, page. A swapped
     * pair still compiles.
     */
    public void getWxAppPayInfo(final OnLoadDataListener listener, String uid, String videoTypeId, String page) {
        HttpData.getInstance().getWxAppPayInfo(new Observer<BaseBean<WxPayEntity>>() {

            // Completion is ignored.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<WxPayEntity> wxPayEntityBaseBean) {
                // Passes the whole BaseBean to the listener, not only the WxPayEntity.
                listener.onSuccess(wxPayEntityBaseBean);
            }
        }, uid, videoTypeId, page);
    }
}
