package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;
import com.fennovo.bunnysabc.mvp.model.GetVideoTypeModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetVideoTypeView;

import java.util.List;

public class GetVideoTypePresenter implements OnLoadDataListener<BaseBean<List<VideoTypeInfoBean>>> {
    private GetVideoTypeView  mView;
    private GetVideoTypeModel mModel;

    public GetVideoTypePresenter(GetVideoTypeView mView) {
        this.mView = mView;
        mModel = new GetVideoTypeModel();
    }

    /**
     * Only token is sent; this presenter is handed in as the listener, so the model answers through
     * onSuccess or onFailure.
     */
    public void getDataResults(String token){///业务逻辑  重要
        mView.showProgress();
        mModel.getVideoType(this,token);
    }


    @Override
    public void onSuccess(BaseBean<List<VideoTypeInfoBean>> data) {
        // The whole list is passed on in its BaseBean wrapper; an empty list is not treated
        // differently here.
        mView.getVideData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
