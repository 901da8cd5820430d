/*
 * Fetches banner data through HttpData and passes each BaseBean<List<BannerBean>> to the
 * listener's onSuccess and any error to onFailure.
 */
package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BannerBean;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;

import java.util.List;

import rx.Observer;

public class GetBannerModel {
    /**
     * The token and type are forwarded in this order. Both are Strings, so swapping them still
     * compiles.
     */
    public void getBanner(final OnLoadDataListener listener, String token, String type) {
        // Because the listener is raw, the list arrives in onSuccess as an Object that must be
        // cast back.
        HttpData.getInstance().getBanner(new Observer<BaseBean<List<BannerBean>>>() {
            // Completion triggers nothing, so an empty stream leaves the listener silent.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> bannerBeanList) {
                listener.onSuccess(bannerBeanList);
            }
        }, token, type);

    }
}
