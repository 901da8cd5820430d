package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;
import com.fennovo.bunnysabc.mvp.model.GetUserInfoModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetUserInfoView;

public class GetUserInfoPresenter implements OnLoadDataListener<BaseBean<UserInfoBean>> {

    private GetUserInfoView mView;
    private GetUserInfoModel mModel;

    public GetUserInfoPresenter(GetUserInfoView mView) {
        this.mView = mView;
        mModel = new GetUserInfoModel();
    }

    /**
     * Shows progress, then requests the info for token; this presenter is the listener, so the
     * reply comes back to onSuccess or onFailure below.
     */
    public void getDataResults(String token){///业务逻辑  重要
        mView.showProgress();
        mModel.getUserInfo(this,token);
    }


    @Override
    public void onSuccess(BaseBean<UserInfoBean> data) {
        mView.getUserInfoData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // The Throwable is not passed on to the view.
        mView.showLoadFailMsg();
    }
}
