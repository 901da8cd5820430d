/*
 * Fetches one video's details and hands each BaseBean<VideoDetailsBean> to onSuccess and any error
 * to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoDetailsBean;

import rx.Observer;

public class GetVideoDetailsModel {
    /**
     * Fetches one video's details through HttpData.getVideoDetail.
     */
    public void getVideoDetail(final OnLoadDataListener listener, String token, String vid) {
        HttpData.getInstance().getVideoDetail(new Observer<BaseBean<VideoDetailsBean>>() {
            // Completion is ignored, so the listener hears nothing if no item arrives.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<VideoDetailsBean> videoDetailsBean) {
                listener.onSuccess(videoDetailsBean);
            }
        }, token, vid);

    }
}
