/*
 * Callbacks for fetching user info: progress toggles, a failure hook, and a BaseBean whose data is
 * a UserInfoBean.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;

public interface GetUserInfoView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getUserInfoData(BaseBean<UserInfoBean> data);
}
