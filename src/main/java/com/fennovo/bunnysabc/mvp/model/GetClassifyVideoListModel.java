package com.fennovo.bunnysabc.mvp.model;

import com.fennovo.bunnysabc.mvp.api.HttpData;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.ClassifyDataBean;

import rx.Observer;

public class GetClassifyVideoListModel {
    /**
     * All four ids and paging values are Strings passed by position. Swapping page and limit,
     * or token and typeId, compiles without complaint.
     */
    public void getClassifyVideoList(final OnLoadDataListener listener, String token, String typeId, String page, String limit) {
        HttpData.getInstance().getClassifyVideoList(new Observer<BaseBean<ClassifyDataBean>>() {
            // Only onNext and onError reach the listener.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean<ClassifyDataBean> classifyDataBeanBaseBean) {
                // The BaseBean is handed over unwrapped, as it arrived.
                listener.onSuccess(classifyDataBeanBaseBean);
            }
        }, token, typeId, page, limit);
    }
}
