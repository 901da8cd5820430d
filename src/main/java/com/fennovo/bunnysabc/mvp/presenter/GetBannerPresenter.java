package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BannerBean;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.model.GetBannerModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetBannerView;

import java.util.List;

public class GetBannerPresenter implements OnLoadDataListener<BaseBean<List<BannerBean>>> {

    private GetBannerView mView;
    private GetBannerModel mModel;

    public GetBannerPresenter(GetBannerView mView) {
        this.mView = mView;
        mModel = new GetBannerModel();
    }

    /**
     * Shows progress, then asks the model for banners; token and type are not checked, so
     * null or empty values reach the model as they are.
     */
    public void getDataResults(String token,String type){///业务逻辑  重要
        mView.showProgress();
        mModel.getBanner(this,token,type);
    }

    @Override
    public void onSuccess(BaseBean<List<BannerBean>> data) {
        // The view gets the banner list before the progress indicator is hidden.
        mView.getBanner(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
