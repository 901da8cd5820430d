/*
 * Requests the course data, a BaseBean<IndexCourseBean>, for a token and shows it in an
 * IndexCourseView. The model is given this presenter as its listener. onSuccess forwards the data
 * and then hides progress; onFailure shows the fail message.
 */
package com.fennovo.bunnysabc.mvp.presenter;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.IndexCourseBean;
import com.fennovo.bunnysabc.mvp.model.IndexCourseModel;
import com.fennovo.bunnysabc.mvp.model.OnLoadDataListener;
import com.fennovo.bunnysabc.mvp.view.IndexCourseView;

public class IndexCourseViewPresenter implements OnLoadDataListener<BaseBean<IndexCourseBean>> {
    private IndexCourseView mView;
    private IndexCourseModel mModel;

    public IndexCourseViewPresenter(IndexCourseView mView) {
        this.mView = mView;
        mModel = new IndexCourseModel();
    }

    /**
     *  获取首页所有数据
     * @param token
     */
    public void getDataResults(String token){///业务逻辑  重要
        mView.showProgress();
        // The token is forwarded without a null or empty check.
        mModel.getIndexData(this,token);
    }


    @Override
    public void onSuccess(BaseBean<IndexCourseBean> data) {
        mView.getIndexData(data);///显示数据
        mView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
