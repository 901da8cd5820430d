/*
 * Requests update information from HttpData and relays the outcome to an OnLoadDataListener, with
 * each received BaseBean<CheckUpdateBean> going to onSuccess and any error to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.CheckUpdateBean;

import rx.Observer;

public class CheckUpdateModel {
    /**
     * The listener is a raw type, so onSuccess gets a plain Object the caller must cast back.
     */
    public void getUpdateInfoView(final OnLoadDataListener listener, String type, String token) {
        HttpData.getInstance().checkUpdate(new Observer<BaseBean<CheckUpdateBean>>() {
            // Completion is ignored, so a stream that ends with no item leaves the listener
            // uncalled.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<CheckUpdateBean> checkUpdateInfoBean) {
                listener.onSuccess(checkUpdateInfoBean);
            }
        }, type, token);

    }
}
