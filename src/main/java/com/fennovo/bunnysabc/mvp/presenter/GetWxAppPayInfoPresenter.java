/*
 * Fetches pay info, wrapped as BaseBean<WxPayEntity>, for a token, type and vid, and hands it to a
 * GetWxAppPayInfoView. getDataResults shows progress and gives this presenter to the model as its
 * listener. The reply returns through onSuccess, which forwards the data and then hides progress,
 * or through onFailure.
 */
package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.WxPayEntity;
import com.fennovo.bunnysabc.mvp.model.GetWxAppPayInfoModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetWxAppPayInfoView;

public class GetWxAppPayInfoPresenter implements OnLoadDataListener<BaseBean<WxPayEntity>> {
    private GetWxAppPayInfoView mView;
    private GetWxAppPayInfoModel mModel;

    public GetWxAppPayInfoPresenter(GetWxAppPayInfoView mView) {
        this.mView = mView;
        mModel = new GetWxAppPayInfoModel();
    }

    /**
     * Asks the model for the pay info for type and vid; neither is checked here.
     */
    public void getDataResults(String token,String type,String vid){///业务逻辑  重要
        mView.showProgress();
        mModel.getWxAppPayInfo(this,token,type,vid);
    }

    @Override
    public void onSuccess(BaseBean<WxPayEntity> data) {
        // The entity is forwarded unchanged; nothing here reads its fields.
        mView.getWxAppPayInfo(data);
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
