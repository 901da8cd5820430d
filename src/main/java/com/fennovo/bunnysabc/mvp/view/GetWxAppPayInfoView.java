/*
 * Callbacks for fetching WeChat pay data; the answer is a BaseBean carrying the signed
 * WxPayEntity.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.WxPayEntity;

public interface GetWxAppPayInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getWxAppPayInfo(BaseBean<WxPayEntity> data);
}
