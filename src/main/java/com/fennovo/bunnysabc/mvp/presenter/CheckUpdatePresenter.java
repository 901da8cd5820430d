/*
 * Sends an update check for one CheckUpdateView. getDataResults shows progress and calls a
 * CheckUpdateModel with this presenter as its listener. The reply comes back through onSuccess or
 * onFailure. Both fields are set once, in the constructor.
 */
package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.CheckUpdateBean;
import com.fennovo.bunnysabc.mvp.model.CheckUpdateModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.CheckUpdateView;

public class CheckUpdatePresenter implements OnLoadDataListener<BaseBean<CheckUpdateBean>> {

    private CheckUpdateView mView;
    private CheckUpdateModel mModel;


    public CheckUpdatePresenter(CheckUpdateView mView) {
        this.mView = mView;
        mModel = new CheckUpdateModel();
    }


    /**
     * Progress is shown before the request starts; type and token are forwarded unchanged.
     */
    public void getDataResults(String type,String token){///业务逻辑  重要
        mView.showProgress();
        mModel.getUpdateInfoView(this, type,token);
    }


    @Override
    public void onSuccess(BaseBean<CheckUpdateBean> data) {
        // The wrapped result reaches the view as it is; its contents are not checked here.
        mView.getCheckUpdate(data);///显示数据
        mView.hideProgress();

    }

    @Override
    public void onFailure(Throwable e) {
        // Only the fail message is shown; e is not passed to the view.
        mView.showLoadFailMsg();
    }

}
