/*
 * Shows a paged grid of lessons for the category named in the launching intent, and sends a tapped
 * lesson either to its details screen or to a purchase dialog. The intent extras and the saved
 * token are read in findViewById. setListener builds the presenter and processLogic builds the
 * backing list and adapter, and both must exist before onResume calls loadData. Pull-down refresh,
 * pull-up load-more and every onResume all request a page through loadData. The presenter answers
 * through getVideData, which either replaces or extends mdata1 depending on isRefresh.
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
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.presenter.GetVideoListPresenter;
import com.fennovo.bunnysabc.mvp.view.GetVideoListView;
import com.fennovo.bunnysabc.utils.GlideUtils;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ShowFreeVideoListFromIndexActivity extends BaseActivity implements GetVideoListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.gv_cost_list)
    NoScrollGridView gv_cost_list;
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.tv_no_course)
    TextView tv_no_course;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Null when the extra is missing; cid and type are passed unchanged to the presenter on every
     * request.
     */
    private String cid;
    private String type;
    private GetVideoListPresenter getVideoListPresenter;
    /**
     * Next page to request, sent as a decimal string; reset to 1 by refresh and resume, and raised
     * by one on each load-more.
     */
    private int pageIndex = 1;
    private String token;
    /**
     * The same list instance the adapter was built with; getVideData clears it or appends to it in
     * place.
     */
    private List<LessonBean> mdata1;
    /**
     * Set by the last trigger: true makes the next response replace the list, false makes it
     * append.
     */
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
        setContentView(R.layout.activity_show_course_list);
    }

    @Override
    protected void findViewById() {
        initGetIntentData();
        // When the extra is missing or empty, the title keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(videoTypeName)) {
            tv_head_title.setText(videoTypeName);
        }


    }

    private void initGetIntentData() {
        // Read from SpUtils under the key "token"; it is sent with each page request and handed on
        // to the payment screen.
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
        // loadData calls this presenter, so it must be created before the first onResume, or that
        // call hits null.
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
        // Created here and shared with the adapter, so getVideData needs this to have run before
        // any response arrives.
        mdata1 = new ArrayList<>();
        mAdapter = new CourseListNewAdapter(ShowFreeVideoListFromIndexActivity.this, mdata1);
        gv_cost_list.setAdapter(mAdapter);
        gv_cost_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LessonBean item = (LessonBean) mAdapter.getItem(position);
                if (item != null) {
                    int status = item.getStatus();
                    String videoPrice = item.getVideoPrice();
                    // Only the exact strings "0.00" and "0.0" count as free; for example "0" or a
                    // null price takes the priced branch.
                    if ("0.00".equals(videoPrice) || "0.0".equals(videoPrice)) {
                        Intent intent = new Intent(ShowFreeVideoListFromIndexActivity.this, CourseDetailsActivity.class);
                        // The int id becomes a string by concatenation, e.g. 42 becomes "42".
                        intent.putExtra("vid", item.getVid() + "");
                        intent.putExtra("type", "free");
                        startActivity(intent);
                    } else {
                        // Only priced lessons get here: status 0 opens the purchase dialog, and
                        // any other status opens details with type "cost".
                        if (status == 0) {
                            //未付款
                            showBuyCourseDialog(item);
                        } else {
                            //已付款
                            Intent intent = new Intent(ShowFreeVideoListFromIndexActivity.this, CourseDetailsActivity.class);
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
        // After 1000 ms the load runs on the UI thread, and only if the footer is still in its
        // loading state; the footer is closed before the request goes out.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Raised before the state check. For example, from page 1 this asks for page 2,
                // and the results are appended.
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
                // A refresh always restarts at page 1 so the replaced list begins at the first
                // items.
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
        // Only code 200 with a non-empty page changes the list; an empty page or any other code
        // leaves the shown items as they are.
        if (result.getCode() == 200) {
            List<LessonBean> data = result.getData();
            if (data != null && data.size() > 0) {
                if (isRefresh) {
                    // Example: 10 items shown and 10 returned gives 10 after a refresh, but 20
                    // after a load-more.
                    mdata1.clear();
                }
                mdata1.addAll(data);
                mAdapter.setAdapter(mdata1);
            }
        }
        // Runs after every response, failed ones included, so the empty-list message tracks the
        // list itself.
        if (mdata1 != null && mdata1.size() > 0) {
            tv_no_course.setVisibility(View.GONE);
        } else {
            tv_no_course.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 购买的一个Dialog
     */
    public void showBuyCourseDialog(LessonBean item) {
        // Read from the item up front; the dialog's callbacks use these local copies when its
        // views are set up and clicked.
        String videoCoverImg = item.getVideoCoverImg();
        String videoName = item.getVideoName();
        String introduce = item.getIntroduce();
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
                                Intent intent = new Intent(ShowFreeVideoListFromIndexActivity.this, PayOrderInfoActivity.class);
                                intent.putExtra("token", token);
                                intent.putExtra("vid", vid + "");

                                startActivity(intent);

                                dialog.dismiss();
                            }
                        });
                        // These views come from the dialog's own layout, not from the activity's.
                        ImageView iv_bg = holder.getConvertView().findViewById(R.id.iv_dialog_course_bg);

                        TextView tv_title = holder.getConvertView().findViewById(R.id.tv_dialog_course_title);

                        TextView tv_desc = holder.getConvertView().findViewById(R.id.tv_dialog_course_desc);

                        TextView tv_price = holder.getConvertView().findViewById(R.id.tv_dialog_course_price);

                        GlideUtils.loadImageView(ShowFreeVideoListFromIndexActivity.this, videoCoverImg, iv_bg);
                        tv_desc.setText("" + introduce);
                        tv_title.setText("" + videoName);
                        // For example, "12.00" shows as "¥12.00元".
                        tv_price.setText("¥" + videoPrice + "元");

                    }
                })
                .setDimAmount(0.3f)        //调节灰色背景透明度[0-1]
                .setMargin(60)
                .show(getSupportFragmentManager());

    }

    /**
     * Progress and failure callbacks are empty, so a failed load shows nothing beyond the
     * empty-list message from getVideData.
     */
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
