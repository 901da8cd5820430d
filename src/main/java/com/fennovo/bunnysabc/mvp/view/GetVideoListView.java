/*
 * Callbacks for a lesson list request: progress toggles, a failure hook, and a BaseBean whose data
 * is a LessonBean list.
 */
package com.fennovo.bunnysabc.mvp.view;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;

import java.util.List;

public interface GetVideoListView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void getVideData(BaseBean<List<LessonBean>> data);
}
