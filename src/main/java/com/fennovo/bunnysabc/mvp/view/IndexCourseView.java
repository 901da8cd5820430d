/*
 * Callbacks for the index data: progress toggles, a failure hook, and a BaseBean wrapping an
 * IndexCourseBean.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.IndexCourseBean;

public interface IndexCourseView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getIndexData(BaseBean<IndexCourseBean> data);
}
