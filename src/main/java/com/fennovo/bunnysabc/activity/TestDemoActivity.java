/*
 * Shows a paged grid of lessons under a full-bleed header image, with a top bar that fades in over
 * it and a star rating taken from the category name. Extras and the token are read in findViewById
 * after the header views are set up. The presenter comes from setListener and the list and adapter
 * from processLogic, and both must exist before onResume calls loadData. Refresh, load-more and
 * resume all fetch through loadData, and getVideData merges each page into mdata1 depending on
 * isRefresh. Unlike the plain list screen, it has no empty-list message.
 */
package com.fennovo.bunnysabc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.fennovo.bunnysabc.base.BaseAppcomentActivity;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.presenter.GetVideoListPresenter;
import com.fennovo.bunnysabc.mvp.view.GetVideoListView;
import com.fennovo.bunnysabc.utils.GlideUtils;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.FadingScrollView;
import com.fennovo.bunnysabc.weidget.NoScrollGridView;
import com.fennovo.bunnysabc.weidget.RatingBarView;

import java.util.ArrayList;
import java.util.List;

public class TestDemoActivity extends BaseAppcomentActivity implements GetVideoListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.gv_cost_list)
    NoScrollGridView gv_cost_list;
    @BindView(R.id.nac_image)
    ImageView nac_image;

    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.tv_nadu)
    TextView tv_nadu;
    @BindView(R.id.tv_type_title)
    TextView tv_type_title;

    @BindView(R.id.rb_view)
    RatingBarView rb_view;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The top bar that FadingScrollView fades; it starts fully transparent.
     */
    private View layout;
    private FadingScrollView fadingScrollView;

    private String cid;
    private String type;
    private GetVideoListPresenter getVideoListPresenter;
    private int pageIndex = 1;
    private String token;
    private List<LessonBean> mdata1;
    private boolean isRefresh = false;
    private CourseListNewAdapter mAdapter;
    private String imgUrl;
    private String videoTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void loadViewLayout() {
        // Window features have to be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_test_demo);

    }

    @Override
    protected void findViewById() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, content draws under transparent status and navigation bars, so
            // the header image reaches the top edge of the screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getSupportActionBar().hide();
        layout = findViewById(R.id.nac_layout);
        // Alpha 0 hides the bar at first; the scroll view is given this bar and nac_image to drive
        // the fade.
        layout.setAlpha(0F);
        fadingScrollView = (FadingScrollView) findViewById(R.id.swipe_target);
        fadingScrollView.setFadingView(layout);
        fadingScrollView.setFadingHeightView(nac_image);

        // Must run before the next line, which needs imgUrl.
        initGetIntentData();
        // ic_default_toutu is passed in both drawable slots.
        GlideUtils.loadImageViewLoding(TestDemoActivity.this, imgUrl, nac_image, R.drawable.ic_default_toutu, R.drawable.ic_default_toutu);
        if (!TextUtils.isEmpty(videoTypeName)) {
            tv_type_title.setText(videoTypeName);
            // The first matching word wins, checked in order: 初级 gives 1 star, 中级 gives 3 and 高级
            // gives 5. A name holding both 初级 and 高级 gets 1. With no match, rb_view keeps its
            // layout state and stays clickable.
            if (videoTypeName.contains("初级")) {
                rb_view.setStar(1, false);
                rb_view.setClickable(false);
            } else if (videoTypeName.contains("中级")) {
                rb_view.setStar(3, false);
                rb_view.setClickable(false);
            } else if (videoTypeName.contains("高级")) {
                rb_view.setStar(5, false);
                rb_view.setClickable(false);
            }
        }

    }

    private void initGetIntentData() {
        token = SpUtils.getString(this, "token");
        cid = getIntent().getStringExtra("cid");
        type = getIntent().getStringExtra("type");
        imgUrl = getIntent().getStringExtra("imgUrl");
        videoTypeName = getIntent().getStringExtra("videoTypeName");
    }

    @Override
    protected void setListener() {

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // loadData calls this presenter, so it must exist before the first onResume.
        getVideoListPresenter = new GetVideoListPresenter(this);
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
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 and replaces the list; a refresh replaces the
        // list, so it has to start from the first page.
        isRefresh = true;
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void processLogic() {
        // This list is shared with the adapter and must exist before getVideData runs.
        mdata1 = new ArrayList<>();
        mAdapter = new CourseListNewAdapter(TestDemoActivity.this, mdata1);
        gv_cost_list.setAdapter(mAdapter);
        gv_cost_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LessonBean item = (LessonBean) mAdapter.getItem(position);
                if (item != null) {
                    int status = item.getStatus();
                    String videoPrice = item.getVideoPrice();
                    // Only the exact strings "0.00" and "0.0" count as free; "0" or null falls to
                    // the paid check.
                    if ("0.00".equals(videoPrice) || "0.0".equals(videoPrice)) {
                        Intent intent = new Intent(TestDemoActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("vid", item.getVid() + "");
                        intent.putExtra("type", "free");
                        startActivity(intent);

                    } else {
                        // For priced lessons, status 0 opens the purchase dialog and any other
                        // status opens details with type "cost".
                        if (status == 0) {
                            //未付款
                            showBuyCourseDialog(item);
                        } else {
                            //已付款
                            Intent intent = new Intent(TestDemoActivity.this, CourseDetailsActivity.class);
                            intent.putExtra("vid", item.getVid() + "");
                            intent.putExtra("type", "cost");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // After 1000 ms, the next page is loaded only if the footer is still loading, and the
        // footer is closed first.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: from page 1 this requests page 2, and the results are appended because
                // isRefresh is false.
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
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting again at page 1 matches a refresh, which replaces the list.
                pageIndex = 1;
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                    loadData();
                }

            }
        }, 1000);
    }

    public void loadData() {
        getVideoListPresenter.getDataResults(token, type, pageIndex + "", cid);
    }

    @Override
    public void getVideData(BaseBean<List<LessonBean>> result) {
        // Only code 200 with a non-empty page changes the list. With no placeholder on this
        // screen, an empty first page just leaves the grid blank.
        if (result.getCode() == 200) {
            List<LessonBean> data = result.getData();
            if (data != null && data.size() > 0) {
                if (isRefresh) {
                    // Example: 10 shown and 10 returned gives 10 after a refresh, but 20 after a
                    // load-more.
                    mdata1.clear();
                }
                mdata1.addAll(data);
                mAdapter.setAdapter(mdata1);

            }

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

    /**
     * 购买的一个Dialog
     */
    public void showBuyCourseDialog(LessonBean item) {
        String videoCoverImg = item.getVideoCoverImg();
        String videoName = item.getVideoName();

        // This local shadows the field, so the dialog shows the lesson's own type name rather than
        // the screen's category name.
        String videoTypeName = item.getVideoTypeName();
        String videoPrice = item.getVideoPrice();
        final int vid = item.getVid();
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_buy_course)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        //设置控件内容或者点击事件等
                        holder.setOnClickListener(R.id.tv_dialog_cancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Confirm opens PayOrderInfoActivity with the token and the lesson id as a
                        // string, then closes the dialog.
                        holder.setOnClickListener(R.id.tv_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TestDemoActivity.this, PayOrderInfoActivity.class);
                                intent.putExtra("token", token);
                                intent.putExtra("vid", vid + "");

                                startActivity(intent);

                                dialog.dismiss();
                            }
                        });
                        // Looked up in the dialog's own view, not the activity's.
                        ImageView iv_bg = holder.getConvertView().findViewById(R.id.iv_dialog_course_bg);

                        TextView tv_title = holder.getConvertView().findViewById(R.id.tv_dialog_course_title);

                        TextView tv_desc = holder.getConvertView().findViewById(R.id.tv_dialog_course_desc);

                        TextView tv_price = holder.getConvertView().findViewById(R.id.tv_dialog_course_price);

                        GlideUtils.loadImageView(TestDemoActivity.this, videoCoverImg, iv_bg);
                        // Here the description slot gets the video name and the title slot gets
                        // the lesson's type name.
                        tv_desc.setText("" + videoName);
                        tv_title.setText("" + videoTypeName);
                        // For example, "12.00" shows as "¥12.00元".
                        tv_price.setText("¥" + videoPrice + "元");

                    }
                })
                .setDimAmount(0.3f)        //调节灰色背景透明度[0-1]
                .setMargin(60)
                .show(getSupportFragmentManager());

    }

}
