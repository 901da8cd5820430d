/*
 * Fetches a list of LessonBean entries through HttpData.getVideoList and passes the wrapped list
 * to onSuccess or the error to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;

import java.util.List;

import rx.Observer;

public class GetVideoListModel {
    /**
     * The four Strings go through by position as token, type, page, cid. Swapped arguments
     * still compile.
     */
    public void getVideoList(final OnLoadDataListener listener, String token, String type, String page, String cid) {
        // The listener is raw, so the BaseBean<List<LessonBean>> reaches onSuccess as an Object
        // the caller must cast.
        HttpData.getInstance().getVideoList(new Observer<BaseBean<List<LessonBean>>>() {
            // Completion is ignored, so an empty stream leaves the listener uncalled.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<LessonBean>> videoBeanList) {
                listener.onSuccess(videoBeanList);
            }
        }, token, type, page, cid);
    }
}
