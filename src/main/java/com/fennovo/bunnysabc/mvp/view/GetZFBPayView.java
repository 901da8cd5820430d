/*
 * Callbacks whose getZFBData takes a raw BaseBean, so getData() yields an untyped Object.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;

public interface GetZFBPayView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getZFBData(BaseBean data);
}
