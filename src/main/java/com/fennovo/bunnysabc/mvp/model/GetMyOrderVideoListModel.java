/*
 * Fetches a page of order entries as a BaseBean<List<LessonBean>> through HttpData.getMyOrderList
 * and relays the result or the error to the listener.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;

import java.util.List;

import rx.Observer;

public class GetMyOrderVideoListModel {
    /**
     * Paging values travel as Strings in the order token, page, limit. A swapped pair still
     * compiles.
     */
    public void getMyOrderVideoList(final OnLoadDataListener listener, String token, String page, String limit) {
        // The HttpData method is getMyOrderList, not a name matching this model's method.
        HttpData.getInstance().getMyOrderList(new Observer<BaseBean<List<LessonBean>>>() {
            @Override
            public void onCompleted() {

            }

            // onError ends the stream under the Observer contract, so after onFailure no onSuccess
            // follows.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<LessonBean>> lessonBeanList) {
                listener.onSuccess(lessonBeanList);
            }
        }, token, page, limit);
    }
}
