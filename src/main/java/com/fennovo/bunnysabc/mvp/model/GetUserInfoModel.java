package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;

import rx.Observer;

public class GetUserInfoModel {
    /**
     * The token is forwarded unchanged, and nothing here checks it for null or empty. Results
     * arrive asynchronously.
     */
    public void getUserInfo(final OnLoadDataListener listener, String token) {
        HttpData.getInstance().getUserInfo(new Observer<BaseBean<UserInfoBean>>() {
            // Completion is ignored, so only a result or a failure reaches the listener.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<UserInfoBean> userInfoBaseBean) {
                // Passes the whole wrapper through.
                listener.onSuccess(userInfoBaseBean);
            }
        }, token);

    }
}
