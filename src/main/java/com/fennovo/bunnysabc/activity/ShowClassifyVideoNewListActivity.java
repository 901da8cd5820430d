/*
 * Shows one category's videos as a paged grid with pull-to-refresh and load-more, and sends a
 * tapped video to its detail screen or to a purchase dialog. Setup runs through the base
 * activity's hooks: the layout is set, the token and intent extras are read, the presenter is
 * created, then the list and adapter are built. onResume, onRefresh and onLoadMore each set
 * pageIndex and isRefresh and call loadData, which requests a page of limit items; the reply comes
 * back in getClassifyVideData as an object holding the records. setListener must run before
 * onResume, since loadData uses the presenter it creates.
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
import com.fennovo.bunnysabc.base.BaseAppcomentActivity;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.ClassifyDataBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.presenter.GetClassifyVideoListPresenter;
import com.fennovo.bunnysabc.mvp.view.GetClassifyVideoListView;
import com.fennovo.bunnysabc.utils.GlideUtils;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ShowClassifyVideoNewListActivity extends BaseAppcomentActivity implements GetClassifyVideoListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.gv_cost_list)
    NoScrollGridView gv_cost_list;
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private GetClassifyVideoListPresenter getClassifyVideoListPresenter;
    /**
     * Page requested next: reset to 1 by refresh and onResume, raised by 1 on each load-more.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request as the limit value, next to the page number, e.g. page "2" with
     * limit "10".
     */
    private int limit = 10;
    private String token;
    /**
     * Values from the launching intent. cid goes with each request, and videoTypeName becomes the
     * header title when it is not empty.
     */
    private String type, cid, imgUrl, videoTypeName;
    //gridview的适配器
    private CourseListNewAdapter mAdapter;
    //数据集
    private List<LessonBean> mdata1;
    /**
     * Tells getClassifyVideData whether the returned records replace the list (true) or are
     * appended to it (false).
     */
    private boolean isRefresh = false;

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
        if (!TextUtils.isEmpty(videoTypeName)) {
            tv_head_title.setText(videoTypeName);
        }
    }

    private void initGetIntentData() {
        // The token comes from SpUtils under "token" and is used for both the list request and the
        // payment screen.
        token = SpUtils.getString(ShowClassifyVideoNewListActivity.this, "token");
        Intent intent = getIntent();
        cid = intent.getStringExtra("cid");
        type = intent.getStringExtra("type");
        imgUrl = intent.getStringExtra("imgUrl");
        videoTypeName = intent.getStringExtra("videoTypeName");
    }

    @Override
    protected void setListener() {

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        getClassifyVideoListPresenter = new GetClassifyVideoListPresenter(this);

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
        mdata1 = new ArrayList<>();
        mAdapter = new CourseListNewAdapter(ShowClassifyVideoNewListActivity.this, mdata1);
        gv_cost_list.setAdapter(mAdapter);
        gv_cost_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LessonBean itemData = (LessonBean) mAdapter.getItem(position);
                if (itemData != null) {
                    int status = itemData.getStatus();
                    String videoPrice = itemData.getVideoPrice();
                    // Only the exact strings "0.00" and "0.0" count as free. Every other price,
                    // null included, is paid. A paid video with status 0 gets the purchase dialog,
                    // and any other status goes to details as "cost".
                    if (!"0.00".equals(videoPrice) && !"0.0".equals(videoPrice)) {
                        // 收费
                        if (status == 0) {
                            //未支付
                            showBuyCourseDialog(itemData);
                        } else {
                            Intent intent = new Intent(ShowClassifyVideoNewListActivity.this, CourseDetailsActivity.class);
                            // vid is an int sent as its decimal string, e.g. 42 as "42".
                            intent.putExtra("vid", itemData.getVid()+"");
                            intent.putExtra("type", "cost");
                            startActivity(intent);
                        }
                    } else {
                        //免费
                        Intent intent = new Intent(ShowClassifyVideoNewListActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("vid", itemData.getVid()+"");
                        intent.putExtra("type", "free");
                        startActivity(intent);
                    }
                }
            }
        });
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
    public void onLoadMore() {
        isRefresh = false;
        // pageIndex advances after a 1000 ms delay. The page is fetched and appended only if the
        // layout is still loading more at that moment, and the indicator is closed before the
        // request.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex += 1;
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
        // The reload waits 1000 ms and runs only while the layout still shows refreshing.
        // pageIndex is reset to 1 either way.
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
        //获取课程.
        getClassifyVideoListPresenter.getDataResults(token, cid, pageIndex + "", limit + "");
    }

    @Override
    public void getClassifyVideData(BaseBean<ClassifyDataBean> result) {
        // Only a 200 code changes the list, and only when records is non-null and non-empty. With
        // isRefresh true the old items are cleared first, so a refresh that returns no records
        // keeps the previous items.
        if (result.getCode() == 200) {
            ClassifyDataBean classifyData = result.getData();
            // getData is used without a null check, so a 200 reply has to carry a data object.
            List<LessonBean> records = classifyData.getRecords();
            if (records != null) {
                if (records.size() > 0) {
                    if (isRefresh) {
                        mdata1.clear();
                    }
                    mdata1.addAll(records);
                    // The same list object is handed back so the adapter redraws with the merged
                    // records.
                    mAdapter.setAdapter(mdata1);
                }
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
     * Fills the purchase dialog with the item's cover, name, description and price. Confirm starts
     * the payment screen with the token and vid and closes the dialog; cancel only closes it. The
     * values are copied before the dialog is built, so the listeners keep the tapped item's data.
     */
    public void showBuyCourseDialog(LessonBean itemData) {
        String videoCoverImg = itemData.getVideoCoverImg();
        String videoName = itemData.getVideoName();
        String introduce = itemData.getIntroduce();
        String videoPrice = itemData.getVideoPrice();
        int vid = itemData.getVid();
        //创建可变弹性对话框
        NiceDialog niceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_buy_course)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_dialog_cancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ShowClassifyVideoNewListActivity.this, PayOrderInfoActivity.class);
                                intent.putExtra("token", token);
                                intent.putExtra("vid", vid+"");
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_dialog_course_bg = holder.getConvertView().findViewById(R.id.iv_dialog_course_bg);
                        TextView tv_dialog_course_title = holder.getConvertView().findViewById(R.id.tv_dialog_course_title);
                        TextView tv_dialog_course_desc = holder.getConvertView().findViewById(R.id.tv_dialog_course_desc);
                        TextView tv_dialog_course_price = holder.getConvertView().findViewById(R.id.tv_dialog_course_price);

                        GlideUtils.loadImageView(ShowClassifyVideoNewListActivity.this, videoCoverImg, iv_dialog_course_bg);
                        tv_dialog_course_desc.setText(introduce + "");
                        tv_dialog_course_title.setText(videoName + "");
                        // The price is wrapped as ¥ + price + 元, so "9.90" displays as "¥9.90元".
                        tv_dialog_course_price.setText("¥" + videoPrice + "元");

                    }
                }).setDimAmount(0.3f)
                .setMargin(60);
        // The dialog is shown as a fragment of this activity through the support fragment manager.
        niceDialog.show(getSupportFragmentManager());
    }
}
