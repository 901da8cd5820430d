/*
 * Registers a user through HttpData.regist and hands the raw BaseBean reply to onSuccess or the
 * error to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;

import rx.Observer;

public class UserRegistModel {
    /**
     * The four Strings are forwarded by position as nick, mobile, birthday, phoneCode. A swapped
     * pair compiles silently.
     */
    public void regist(final OnLoadDataListener listener,
                       String nick, String mobile,
                       String birthday, String phoneCode) {
        // The raw listener receives the reply as an Object, and onError ends the stream, so after
        // onFailure no onSuccess follows.
        HttpData.getInstance().regist(new Observer<BaseBean>() {
            // Completion is ignored, so a stream with no item leaves the listener uncalled.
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
        }, nick, mobile, birthday, phoneCode);
    }
}
