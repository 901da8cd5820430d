/*
 * Register callbacks; registData receives a raw BaseBean with an untyped data payload, unlike the
 * generic views.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;

public interface UserRegistView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void registData(BaseBean data);
}
