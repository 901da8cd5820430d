/*
 * Logs in with a phone and code through HttpData.loginByCode and passes the raw BaseBean reply to
 * onSuccess or the error to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;

import rx.Observer;

public class UserLoginModel {
    /**
     * Phone and code are both Strings forwarded by position, so swapping them still compiles.
     */
    public void userLogin(final OnLoadDataListener listener, String phone, String code) {
        HttpData.getInstance().loginByCode(new Observer<BaseBean>() {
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
        }, phone, code);
    }
}
