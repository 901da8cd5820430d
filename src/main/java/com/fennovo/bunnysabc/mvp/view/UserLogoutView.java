/*
 * Logout callbacks; logoutData receives a raw BaseBean, so only its code and message are typed.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;

public interface UserLogoutView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void logoutData(BaseBean data);
}
