/*
 * Fetches the video type list as a BaseBean<List<VideoTypeInfoBean>> and relays it, or the error,
 * to the listener.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;

import java.util.List;

import rx.Observer;

public class GetVideoTypeModel {
    /**
     * The token is forwarded as given, and the answer arrives later through the listener.
     */
    public void getVideoType(final OnLoadDataListener listener, String token) {
        // onSuccess runs once for each item the observable emits, and the raw listener receives it
        // as an Object to cast back.
        HttpData.getInstance().getVideoType(new Observer<BaseBean<List<VideoTypeInfoBean>>>() {
            @Override
            public void onCompleted() {

            }

            // onError ends the stream, so once onFailure runs no onSuccess follows.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<VideoTypeInfoBean>> videoTypeInfoBeanList) {
                listener.onSuccess(videoTypeInfoBeanList);
            }
        }, token);

    }

}
