/*
 * Callbacks for sending a code; getCodeView receives a raw BaseBean, its data typed as Object.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;

public interface SendCodeView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getCodeView(BaseBean data);
}
