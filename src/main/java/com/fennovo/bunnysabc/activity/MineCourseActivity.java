/*
 * Shows the user's purchased lessons in a grid, with pull-to-refresh and load-more paging.
 * findViewById reads the stored token and creates the presenter. processLogic builds the adapter
 * over the shared mdata1 list and ends by requesting the first page, so it needs the presenter to
 * exist already. The presenter answers through getVideData, which appends each page to mdata1 (or
 * replaces it after a refresh) and then shows or hides the empty-state view. pageIndex and
 * isRefresh are shared between the swipe callbacks and getVideData.
 */
package com.fennovo.bunnysabc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.adapter.CourseListNewAdapter;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.presenter.GetMyOederVideoListPresenter;
import com.fennovo.bunnysabc.mvp.view.GetMyOrderVideoListView;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivity extends BaseActivity implements GetMyOrderVideoListView,OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.gv_cost_list)
    NoScrollGridView gv_cost_list;
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.nodata_page)
    View ll_no_data_view;
    private GetMyOederVideoListPresenter getMyOederVideoListPresenter;
    private String token,type;
    /**
     * 1-based page number sent with each request; onRefresh sets it back to 1 and onLoadMore adds
     * 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent as the limit parameter of every request.
     */
    private int limit = 10;
    /**
     * Backing list shared with mAdapter; getVideData changes it in place and hands it back through
     * setAdapter.
     */
    private List<LessonBean> mdata1;
    private CourseListNewAdapter mAdapter;
    private  String cid;
    /**
     * Set by the swipe callbacks before the delayed request, so getVideData knows whether to clear
     * mdata1 first; false means append.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_course);

    }

    @Override
    protected void findViewById() {
        token = SpUtils.getString(this, "token");
        getMyOederVideoListPresenter = new GetMyOederVideoListPresenter(this);


    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;

        }
    }
    /**
     * Requests the current page, with the numbers turned into strings; for example, page 2 with
     * limit 10 sends "2" and "10". The title is set again on every call.
     */
    private void getInitData() {
        tv_head_title.setText("我的课程");

        getMyOederVideoListPresenter
                .getDataResults(token,pageIndex + "",limit + "");


    }
    @Override
    protected void processLogic() {
        mdata1 = new ArrayList<LessonBean>();
        mAdapter = new CourseListNewAdapter(this,mdata1);
        gv_cost_list.setAdapter(mAdapter);
        gv_cost_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LessonBean bean = (LessonBean) mAdapter.getItem(position);
                if (bean != null) {
                    String price = bean.getVideoPrice();
                    // A price that is empty, "0.0" or "0.00" counts as free and always opens the
                    // details screen. A priced lesson opens it only when getStatus() is not 0;
                    // otherwise the click does nothing.
                    if (TextUtils.isEmpty(price)||"0.0".equals(price) || "0.00".equals(price)) {
                        Intent intent = new Intent(MineCourseActivity.this,
                                CourseDetailsActivity.class);
                        intent.putExtra("vid", bean.getVid() + "");
                        intent.putExtra("type", "cost");
                        startActivity(intent);
                    } else {
                        if(bean.getStatus()==0){

                        }else{
                            Intent intent = new Intent(MineCourseActivity.this,
                                    CourseDetailsActivity.class);
                            intent.putExtra("vid", bean.getVid() + "");
                            intent.putExtra("type", "cost");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        getInitData();
    }

    @Override
    public void getVideData(BaseBean<List<LessonBean>> data) {
        // Only a 200 code with a non-empty list changes mdata1, so an empty page leaves the
        // earlier rows in place, even after a refresh.
        if (data.getCode() == 200) {
            List<LessonBean> results = data.getData();
            if (results != null && results.size() > 0) {
                if (isRefresh) {
                    mdata1.clear();
                }

                mdata1.addAll(results);
                mAdapter.setAdapter(mdata1);
            }
        }

        // The empty-state view appears whenever mdata1 ends up empty, including after a first load
        // that failed.
        if (mdata1 != null && mdata1.size() > 0) {
            ll_no_data_view.setVisibility(View.GONE);
        } else {
            ll_no_data_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // After 1000 ms the page number goes up and the request is sent only if the layout still
        // reports loading more. pageIndex is incremented before that check, so it rises even when
        // no request follows.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    getInitData();
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Same 1000 ms delay: the page returns to 1, and the request goes out only while the
        // layout still reports refreshing, after the spinner is stopped.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                    getInitData();
                }
            }
        }, 1000);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {

    }
}
