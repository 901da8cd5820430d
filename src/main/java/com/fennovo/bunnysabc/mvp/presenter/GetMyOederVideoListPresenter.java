package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.model.GetMyOrderVideoListModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetMyOrderVideoListView;

import java.util.List;

/**
 * Loads one page of the list for a token and reports to GetMyOrderVideoListView; the model
 * calls back into onSuccess or onFailure.
 */
public class GetMyOederVideoListPresenter implements OnLoadDataListener<BaseBean<List<LessonBean>>> {

    private GetMyOrderVideoListView mView;
    private GetMyOrderVideoListModel mModel;

    public GetMyOederVideoListPresenter(GetMyOrderVideoListView mView) {
        this.mView = mView;
        mModel = new GetMyOrderVideoListModel();
    }



    /**
     * page and limit are passed as strings without range checks.
     */
    public void getDataResults(String token, String page, String limit){///业务逻辑  重要
        mView.showProgress();
        mModel.getMyOrderVideoList(this,token,page,limit);
    }


    @Override
    public void onSuccess(BaseBean<List<LessonBean>> data) {
        mView.getVideData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
