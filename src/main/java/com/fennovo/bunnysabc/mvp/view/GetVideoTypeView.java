/*
 * Progress and failure hooks, then getVideData, which here receives a BaseBean holding a list of
 * VideoTypeInfoBean, one per category.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;

import java.util.List;

public interface GetVideoTypeView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getVideData(BaseBean<List<VideoTypeInfoBean>> data);
}
