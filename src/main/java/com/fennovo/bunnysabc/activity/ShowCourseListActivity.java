/*
 * Shows one category's lessons in a grid, loads them page by page from a presenter, and routes
 * each tap by price and purchase status. findViewById reads the intent extras and the stored
 * token. onResume and the two pull gestures reset or advance pageIndex and then call loadData, and
 * the presenter's answer comes back through getClassifyVideData. That method either replaces or
 * extends mdata1, depending on isRefresh. Free lessons open CourseDetailsActivity directly, and
 * paid lessons either open it in cost mode or show a purchase dialog that leads to
 * PayOrderInfoActivity.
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
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.adapter.CourseListNewAdapter;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.ClassifyDataBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.presenter.GetClassifyVideoListPresenter;
import com.fennovo.bunnysabc.mvp.view.GetClassifyVideoListView;
import com.fennovo.bunnysabc.utils.GlideUtils;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.FadingScrollView;
import com.fennovo.bunnysabc.weidget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ShowCourseListActivity extends BaseActivity implements GetClassifyVideoListView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.gv_cost_list)
    NoScrollGridView gv_cost_list;
    /**
     * Read through SpUtils under the key token; it is sent with every list request and handed to
     * the payment screen.
     */
    private String token;
    /**
     * Category id taken from the cid extra; it selects which lessons the presenter fetches.
     */
    private String cid;
    private String imgUrl;
    private String type;

    /**
     * Backing list shared with mAdapter. getClassifyVideData changes it and hands it back through
     * setAdapter, and its size decides the empty-state label.
     */
    private List<LessonBean> mdata1;

    private GetClassifyVideoListPresenter getClassifyVideoListPresenter;

    /**
     * One-based page number sent to the presenter. A refresh sets it back to 1, and each load-more
     * raises it by one.
     */
    private int pageIndex = 1;
    /**
     * Page size passed with every request, as the string "10".
     */
    private int limit = 10;

    @BindView(R.id.tv_no_course)
    TextView tv_no_course;
    private FadingScrollView fadingScrollView;
    private CourseListNewAdapter mAdapter;
    private String videoTypeName;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Decides whether the next result replaces mdata1 (true) or is appended to it (false). Each
     * request path sets it before its request fires.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setListener() {

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_show_course_list);
        // The presenter is built with this activity as its view, so its results arrive through
        // getClassifyVideData.
        getClassifyVideoListPresenter = new GetClassifyVideoListPresenter(this);
    }

    @Override
    protected void findViewById() {

        initGetIntentData();

        // Without a category name, the title keeps whatever text the layout supplies.
        if (!TextUtils.isEmpty(videoTypeName)) {
            tv_head_title.setText(videoTypeName);
        }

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

    private void initGetIntentData() {

        token = SpUtils.getString(this, "token");
        cid = getIntent().getStringExtra("cid");
        type = getIntent().getStringExtra("type");
        imgUrl = getIntent().getStringExtra("imgUrl");
        videoTypeName = getIntent().getStringExtra("videoTypeName");

    }

    @OnClick({R.id.iv_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;

        }
    }


    @Override
    protected void processLogic() {
        // mdata1 and mAdapter exist only after this runs. getClassifyVideData uses both, so this
        // must run before the first response comes back.
        mdata1 = new ArrayList<>();
        mAdapter = new CourseListNewAdapter(ShowCourseListActivity.this, mdata1);
        gv_cost_list.setAdapter(mAdapter);

        gv_cost_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter's item at the tapped position is cast to LessonBean, and a null item
                // is ignored.
                LessonBean lessonBean = (LessonBean) mAdapter.getItem(position);
                if (lessonBean != null) {
                    int status = lessonBean.getStatus();
                    String videoPriceStr = lessonBean.getVideoPrice();


                    // Only the exact strings "0.00" and "0.0" count as free; any other price
                    // string, including "0" or null, goes to the status check. Calling equals on
                    // the literal avoids a null pointer when the price is missing.
                    if ("0.00".equals(videoPriceStr) || "0.0".equals(videoPriceStr)) {

                        Intent it = new Intent(ShowCourseListActivity.this, CourseDetailsActivity.class);
                        it.putExtra("vid", lessonBean.getVid() + "");
                        it.putExtra("type", "free");
                        startActivity(it);

                    } else {

                        // Status 0 opens the purchase dialog. Any other status opens the details
                        // screen in cost mode, with vid passed as a string such as "42".
                        if (status == 0) {
                            // 购买课程

                            showBuyCourseDialog(lessonBean);

                        } else {
                            // 查看课程
                            Intent it = new Intent(ShowCourseListActivity.this, CourseDetailsActivity.class);
                            it.putExtra("vid", lessonBean.getVid() + "");
                            it.putExtra("type", "cost");
                            startActivity(it);
                        }

                    }
                }

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        // a refresh replaces the list, so it has to start from the first page
        pageIndex = 1;
        // Runs on every resume, both the first one after creation and each return from another
        // screen, so the first page is fetched again each time.
        loadData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The request is delayed by 1000 ms on the layout's handler. It is sent only if the layout
        // is still in its loading-more state at that point, and that state is ended first.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    loadData();
                }
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Same one-second delay as load-more. The list restarts from page 1, and the request goes
        // out only while the layout still reports that it is refreshing.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                    loadData();
                }
            }
        }, 1000);
    }

    public void loadData() {
        // Page and limit are sent as strings, so the second page asks for "2" with limit "10".
        getClassifyVideoListPresenter.getDataResults(token, cid, pageIndex + "", limit + "");
    }

    @Override
    public void getClassifyVideData(BaseBean<ClassifyDataBean> classifyDatas) {

        // Any code other than 200 leaves mdata1 as it was and only re-checks the empty-state
        // label.
        int code = classifyDatas.getCode();
        if (code == 200) {
            List<LessonBean> adata = classifyDatas.getData().getRecords();
            // An empty or null page changes nothing, even on a refresh: if a refresh returns no
            // records, the previous lessons stay on screen.
            if (adata != null && adata.size() > 0) {
                if (isRefresh) {
                    mdata1.clear();
                }
                mdata1.addAll(adata);
                // The same list object is passed back each time, after it has been cleared or
                // extended.
                mAdapter.setAdapter(mdata1);
            }
        }

        // The label shows only when no lessons are held after this response, for example when the
        // first response has zero records.
        if (mdata1 != null && mdata1.size() > 0) {
            tv_no_course.setVisibility(View.GONE);
        } else {
            tv_no_course.setVisibility(View.VISIBLE);
        }
    }

    public void showBuyCourseDialog(LessonBean lessonBean) {

        // Values are copied into final locals so the dialog's anonymous listeners can read them
        // after this method returns.
        final String videoCoverImg = lessonBean.getVideoCoverImg();
        final String videoName = lessonBean.getVideoName();
        final String introduce = lessonBean.getIntroduce();
        final String videoPrice = lessonBean.getVideoPrice();
        final int vid = lessonBean.getVid();


        // NiceDialog inflates dialog_buy_course, and convertView wires both buttons and fills in
        // the cover, title, description and price. The dialog dims the background to 0.3, uses a
        // margin of 60, and is shown through the support fragment manager.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_buy_course)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
                        viewHolder.setOnClickListener(R.id.tv_dialog_cancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        viewHolder.setOnClickListener(R.id.tv_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 购买课程

                                Intent it = new Intent(ShowCourseListActivity.this, PayOrderInfoActivity.class);
                                // The payment screen receives the stored token and the lesson id
                                // as a string; the dialog is dismissed only after that activity
                                // has been started.
                                it.putExtra("token", token);
                                it.putExtra("vid", vid+"");
                                startActivity(it);
                                dialog.dismiss();
                            }
                        });


                        ImageView iv_dialog_course_bg = viewHolder.getConvertView().findViewById(R.id.iv_dialog_course_bg);
                        TextView tv_dialog_course_title = viewHolder.getConvertView().findViewById(R.id.tv_dialog_course_title);
                        TextView tv_dialog_course_desc = viewHolder.getConvertView().findViewById(R.id.tv_dialog_course_desc);
                        TextView tv_dialog_course_price = viewHolder.getConvertView().findViewById(R.id.tv_dialog_course_price);

                        GlideUtils.loadImageView(ShowCourseListActivity.this, videoCoverImg, iv_dialog_course_bg);

                        // Concatenating with an empty string shows a missing value as the text
                        // null instead of throwing.
                        tv_dialog_course_desc.setText(introduce + "");
                        tv_dialog_course_title.setText(videoName + "");
                        // The price is framed by a currency sign and a suffix, so "9.90" displays
                        // as ¥9.90元.
                        tv_dialog_course_price.setText("¥" + videoPrice + "元");
                    }
                })
                .setDimAmount(0.3f)
                .setMargin(60)
                .show(getSupportFragmentManager());

    }

}
