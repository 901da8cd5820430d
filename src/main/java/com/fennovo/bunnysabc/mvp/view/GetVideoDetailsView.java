/*
 * Callbacks for one lesson's details; the answer is a BaseBean carrying a VideoDetailsBean, which
 * adds the video URL.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoDetailsBean;

public interface GetVideoDetailsView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getVideData(BaseBean<VideoDetailsBean> data);
}
