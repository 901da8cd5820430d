/*
 * Callbacks for loading banners: progress on and off, a failure message, and the envelope holding
 * a list of BannerBean.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BannerBean;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;

import java.util.List;

public interface GetBannerView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getBanner(BaseBean<List<BannerBean>> data);
}
