/*
 * Sends a logout request for a token and reports the reply to a UserLogoutView. The model receives
 * this presenter as its listener. onSuccess passes the BaseBean to logoutData and then hides
 * progress; onFailure shows the fail message.
 */
package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.model.UserLogoutModel;
import com.fennovo.bunnysabc.mvp.view.UserLogoutView;

public class UserLogoutPresenter implements OnLoadDataListener<BaseBean> {
    private UserLogoutView mView;
    private UserLogoutModel mModel;

    public UserLogoutPresenter(UserLogoutView mView) {
        this.mView = mView;
        mModel = new UserLogoutModel();
    }

    /**
     * Shows progress and sends the logout for token; the answer comes back to this presenter.
     */
    public void getDataResults(String token){///业务逻辑  重要
        mView.showProgress();
        mModel.userLogout(this, token);
    }


    @Override
    public void onSuccess(BaseBean data) {
        // The reply reaches the view as it is; this class keeps no login state of its own.
        mView.logoutData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }



}
