/*
 * Login callbacks; loginData gets a raw BaseBean, whose getData() is typed only as Object.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;

public interface UserLoginView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void loginData(BaseBean data);
}
