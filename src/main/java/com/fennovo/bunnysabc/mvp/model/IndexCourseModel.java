/*
 * Fetches index data as a BaseBean<IndexCourseBean> and relays it, or the error, to the listener.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.IndexCourseBean;

import rx.Observer;

public class IndexCourseModel {
    /**
     * The token is forwarded unchanged, and the result arrives asynchronously through the listener.
     */
    public void getIndexData(final OnLoadDataListener listener, String token) {
        // Because the listener is raw, onSuccess receives the bean as an Object that the caller
        // must cast.
        HttpData.getInstance().getIndexData(new Observer<BaseBean<IndexCourseBean>>() {
            // Completion is ignored, so if no item arrives the listener is never called.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<IndexCourseBean> indexCourseBean) {
                listener.onSuccess(indexCourseBean);
            }
        }, token);

    }

}
