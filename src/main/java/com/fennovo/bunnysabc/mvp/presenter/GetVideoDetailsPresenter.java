package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoDetailsBean;
import com.fennovo.bunnysabc.mvp.model.GetVideoDetailsModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetVideoDetailsView;

public class GetVideoDetailsPresenter implements OnLoadDataListener<BaseBean<VideoDetailsBean>> {
    private GetVideoDetailsView mView;
    private GetVideoDetailsModel mModel;

    public GetVideoDetailsPresenter(GetVideoDetailsView mView) {
        this.mView = mView;
        mModel = new GetVideoDetailsModel();
    }

    /**
     * token comes before vid here and in the model call; swapping them would still compile,
     * since both are strings.
     */
    public void getDataResults(String token,String vid){///业务逻辑  重要
        mView.showProgress();
        mModel.getVideoDetail(this, token,vid);
    }

    @Override
    public void onSuccess(BaseBean<VideoDetailsBean> data) {
        // The view receives the details while progress is still shown.
        mView.getVideData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
