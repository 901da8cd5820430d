/*
 * Callbacks for one classify request; its answer arrives as a BaseBean whose data wraps the lesson
 * records list.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.ClassifyDataBean;

public interface GetClassifyVideoListView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getClassifyVideData(BaseBean<ClassifyDataBean> data);
}
