package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.model.SendCodeModel;
import com.fennovo.bunnysabc.mvp.view.SendCodeView;

public class SendCodePresenter implements OnLoadDataListener<BaseBean> {
    private SendCodeView  mView;
    private SendCodeModel mModel;

    public SendCodePresenter(SendCodeView mView) {
        this.mView = mView;
        mModel = new SendCodeModel();
    }

    /**
     * The two-argument form sends the code to a phone number through sendCode.
     */
    public void getDataResults(String phone,String type){///业务逻辑  重要
        mView.showProgress();
        mModel.sendCode(this, phone,type);
    }
    /**
     * The third argument is never sent; since all parameters are strings, it only makes this
     * overload differ from the other one and routes the phone to sendCode2.
     */
    public void getDataResults(String phone,String type,String test){///业务逻辑  重要
        mView.showProgress();
        mModel.sendCode2(this, phone,type);
    }

    @Override
    public void onSuccess(BaseBean data) {
        mView.getCodeView(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
