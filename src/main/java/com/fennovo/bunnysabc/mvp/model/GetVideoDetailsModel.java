package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoDetailsBean;

import rx.Observer;

public class GetVideoDetailsModel {
    /**
     * The method name differs from the HttpData call, getVideoDetail, and it fetches one video's
     * details.
     */
    public void getVideoList(final OnLoadDataListener listener, String uid, String videoId) {
        HttpData.getInstance().getVideoDetail(new Observer<BaseBean<VideoDetailsBean>>() {
            // Completion is not reported to the listener.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<VideoDetailsBean> videoDetailsBean) {
                // The listener receives the BaseBean wrapper around the details.
                listener.onSuccess(videoDetailsBean);
            }
        }, uid, videoId);

    }
}
