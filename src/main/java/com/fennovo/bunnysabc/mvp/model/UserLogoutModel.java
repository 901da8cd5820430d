/*
 * Sends a logout request with the token and relays the raw BaseBean reply or the error to the
 * listener.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;

import rx.Observer;

public class UserLogoutModel {
    /**
     * The token is forwarded unchanged, and completion is ignored, so an empty stream leaves the
     * listener uncalled.
     */
    public void userLogout(final OnLoadDataListener listener,String token) {
        HttpData.getInstance().logout(new Observer<BaseBean>() {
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
        }, token);

    }
}
