package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.ClassifyDataBean;
import com.fennovo.bunnysabc.mvp.model.GetClassifyVideoListModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetClassifyVideoListView;

public class GetClassifyVideoListPresenter implements OnLoadDataListener<BaseBean<ClassifyDataBean>> {

    private GetClassifyVideoListView mView;
    private GetClassifyVideoListModel mModel;

    public GetClassifyVideoListPresenter(GetClassifyVideoListView mView) {
        this.mView = mView;
        mModel = new GetClassifyVideoListModel();
    }



    /**
     * page and limit stay strings here and are not parsed, so any number checks happen further
     * on; token and typeId are forwarded with them.
     */
    public void getDataResults(String token, String typeId, String page, String limit){///业务逻辑  重要
        mView.showProgress();
        mModel.getClassifyVideoList(this,token,typeId,page,limit);
    }


    @Override
    public void onSuccess(BaseBean<ClassifyDataBean> data) {
        // Data is handed to the view first, then the progress indicator is removed.
        mView.getClassifyVideData(data);///显示数据
        mView.hideProgress();

    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
