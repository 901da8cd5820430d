/*
 * Screen side of the update check: progress shown and hidden, a failure notice, and the wrapped
 * CheckUpdateBean answer.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.CheckUpdateBean;

public interface CheckUpdateView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getCheckUpdate(BaseBean<CheckUpdateBean> data);
}
