/*
 * Requests a list of LessonBean entries for a token, type, page and cid, and reports it to a
 * GetVideoListView. getDataResults shows progress and starts the model with this presenter as its
 * listener. On success the wrapped list goes to the view and progress is hidden; on failure a
 * message is shown.
 */
package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.model.GetVideoListModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.GetVideoListView;

import java.util.List;

public class GetVideoListPresenter implements OnLoadDataListener<BaseBean<List<LessonBean>>> {
    private GetVideoListView mView;
    private GetVideoListModel mModel;

    public GetVideoListPresenter(GetVideoListView mView) {
        this.mView = mView;
        mModel = new GetVideoListModel();
    }


    /**
     * token, type, page and cid go to the model as strings, in the order they arrive.
     */
    public void getDataResults(String token,String type,String page,String cid){///业务逻辑  重要
        mView.showProgress();
        mModel.getVideoList(this,token,type,page,cid);
    }


    @Override
    public void onSuccess(BaseBean<List<LessonBean>> data) {
        mView.getVideData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // The Throwable stays here; the view only gets the fail notice.
        mView.showLoadFailMsg();
    }

}
