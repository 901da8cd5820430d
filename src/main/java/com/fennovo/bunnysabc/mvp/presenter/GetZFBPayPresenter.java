/*
 * Requests payment data for a token, type and vid, and passes the BaseBean reply to a
 * GetZFBPayView. The model gets this presenter as its listener and answers through onSuccess or
 * onFailure.
 */
package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.model.GetZFBPayModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetZFBPayView;

/**
 * BaseBean is used without a type argument, so this listener does not fix the payload type.
 */
public class GetZFBPayPresenter implements OnLoadDataListener<BaseBean> {
    private GetZFBPayView mView;
    private GetZFBPayModel mModel;

    public GetZFBPayPresenter(GetZFBPayView mView) {
        this.mView = mView;
        mModel = new GetZFBPayModel();
    }

    public void getDataResults(String token,String type,String vid){///业务逻辑  重要
        mView.showProgress();
        mModel.getZFBPay(this,token,type,vid);
    }


    @Override
    public void onSuccess(BaseBean data) {
        mView.getZFBData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
