package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.model.UserRegistModel;
import com.fennovo.bunnysabc.mvp.view.UserRegistView;

public class UserRegistPresenter implements OnLoadDataListener<BaseBean> {

    private UserRegistView mView;
    private UserRegistModel mModel;



    public UserRegistPresenter(UserRegistView mView) {
        this.mView = mView;
        mModel = new UserRegistModel();
    }


    /**
     * nick, mobile, birthday and phoneCode are all strings and reach regist in this same order, so
     * a swap would not be caught by the compiler.
     */
    public void getDataResults(String nick, String mobile, String birthday,String phoneCode){///业务逻辑  重要
        mView.showProgress();
        mModel.regist(this, nick, mobile, birthday,phoneCode);
    }


    @Override
    public void onSuccess(BaseBean data) {
        mView.registData(data);///显示数据
        mView.hideProgress();

    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }

}
