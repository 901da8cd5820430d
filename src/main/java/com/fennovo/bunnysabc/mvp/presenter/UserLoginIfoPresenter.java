package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.model.UserLoginModel;
import com.fennovo.bunnysabc.mvp.view.UserLoginView;

public class UserLoginIfoPresenter implements OnLoadDataListener<BaseBean> {
    private UserLoginView  mView;
    private UserLoginModel mModel;

    public UserLoginIfoPresenter(UserLoginView mView) {
        this.mView = mView;
        mModel = new UserLoginModel();
    }

    /**
     * phone and code go to the model as given; no trimming or empty check happens here.
     */
    public void getDataResults(String phone,String code){///业务逻辑  重要
        mView.showProgress();
        mModel.userLogin(this, phone, code);
    }


    @Override
    public void onSuccess(BaseBean data) {
        // Raw BaseBean, so the view gets the response without a typed payload.
        mView.loginData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
