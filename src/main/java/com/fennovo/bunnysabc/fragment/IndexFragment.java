/*
 * Builds the home tab from two server calls and two lesson grids. initListener sets the header and
 * creates the presenters, plus one CourseListNewAdapter per grid. loadData and each
 * pull-to-refresh call loadIndexData, which sends the stored token to both presenters.
 * getIndexData fills both adapters and keeps the free category id for the free "more" link, and
 * getBanner starts the banner with the returned images. Taps on lesson cells and header links open
 * the detail, payment, list, feedback or course screens, and the share link opens a share sheet.
 */
package com.fennovo.bunnysabc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.activity.CourseDetailsActivity;
import com.fennovo.bunnysabc.activity.MineCourseActivity;
import com.fennovo.bunnysabc.activity.PayOrderInfoActivity;
import com.fennovo.bunnysabc.activity.ReportActivity;
import com.fennovo.bunnysabc.activity.ShowCourseTypeActivity;
import com.fennovo.bunnysabc.activity.ShowFreeVideoListFromIndexActivity;
import com.fennovo.bunnysabc.adapter.CourseListNewAdapter;
import com.fennovo.bunnysabc.base.BaseFragment;
import com.fennovo.bunnysabc.common.ApiManager;
import com.fennovo.bunnysabc.mvp.entry.BannerBean;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.IndexCourseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.presenter.GetBannerPresenter;
import com.fennovo.bunnysabc.mvp.presenter.IndexCourseViewPresenter;
import com.fennovo.bunnysabc.mvp.view.GetBannerView;
import com.fennovo.bunnysabc.mvp.view.IndexCourseView;
import com.fennovo.bunnysabc.utils.GlideUtils;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab: the banner, the free lessons and the paid lessons, with links to more of each, to
 * feedback, to sharing and to the user's own courses. Pull down to reload.
 */
public class IndexFragment extends BaseFragment implements IndexCourseView, GetBannerView, OnRefreshListener {

    /**
     * ButterKnife writes these fields directly, so they must stay non-private.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.iv_head_title)
    ImageView iv_head_title;
    @BindView(R.id.iv_head_right_view)
    ImageView iv_head_right_view;
    @BindView(R.id.tv_index_into_comment)
    TextView tv_index_into_comment;
    @BindView(R.id.tv_free_more)
    TextView tv_free_more;
    @BindView(R.id.tv_cost_more)
    TextView tv_cost_more;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.gv_free_index)
    GridView gv_free_index;
    @BindView(R.id.gv_cost_index)
    GridView gv_cost_index;

    /**
     * Created once in initListener and reused by every reload, so each refresh goes through the
     * same presenters.
     */
    private IndexCourseViewPresenter indexCourseViewPresenter;
    private GetBannerPresenter getBannerPresenter;
    private CourseListNewAdapter freeAdapter;
    private CourseListNewAdapter costAdapter;
    /**
     * The free category, sent by the server with the index data; "more" of the free lessons lists it.
     */
    private String freeCid;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    /**
     * Nothing is done here; setup lives in initListener and the requests go out from loadData.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // The home header swaps the back arrow for a title image and shows the right-hand button
        // that opens the user's courses.
        iv_head_back.setVisibility(View.GONE);
        iv_head_title.setVisibility(View.VISIBLE);
        iv_head_right_view.setVisibility(View.VISIBLE);
        indexCourseViewPresenter = new IndexCourseViewPresenter(this);
        getBannerPresenter = new GetBannerPresenter(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        // Each grid starts with an empty list and shows nothing until getIndexData hands its
        // adapter the server's list.
        freeAdapter = new CourseListNewAdapter(getActivity(), new ArrayList<LessonBean>());
        gv_free_index.setAdapter(freeAdapter);
        gv_free_index.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The lesson comes from the adapter, which holds the list the last getIndexData
                // set, so the position matches the cell on screen.
                LessonBean lesson = (LessonBean) freeAdapter.getItem(position);
                // Free lessons open their details directly, with vid and type free, and no
                // purchase check.
                startActivitybyFreedata(getActivity(), CourseDetailsActivity.class, "vid", lesson.getVid() + "", "type", "free");
            }
        });

        costAdapter = new CourseListNewAdapter(getActivity(), new ArrayList<LessonBean>());
        gv_cost_index.setAdapter(costAdapter);
        gv_cost_index.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LessonBean lesson = (LessonBean) costAdapter.getItem(position);
                // Concatenating with "" turns the id into a string; for example, an id of 42
                // becomes "42".
                String vid = lesson.getVid() + "";
                // Only status 0 leads to payment, with the stored token and the vid; any other
                // status is treated as bought and opens the details with type cost.
                if (lesson.getStatus() == 0) {
                    //未购买
                    startActivitybydata(getActivity(), PayOrderInfoActivity.class, "token", SpUtils.getString(getActivity(), "token"), "vid", vid);
                } else {
                    //已购买
                    startActivitybydata(getActivity(), CourseDetailsActivity.class, "vid", vid, "type", "cost");
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Each load reads the token again, so a login or logout since the last load is picked up.
        loadIndexData();
    }

    private void loadIndexData() {
        // Writes the inherited token field, and both presenters then get the same token read here.
        token = SpUtils.getString(getActivity(), "token");
        indexCourseViewPresenter.getDataResults(token);
        getBannerPresenter.getDataResults(token, "1");
    }

    @Override
    public void onRefresh() {
        // As in the lists: after 1000 ms, reload only if the layout is still refreshing.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout.isRefreshing()) {
                    // The spinner is stopped before the reload; a refresh cancelled within the
                    // second passes the check as false and leaves the data as it was.
                    swipeToLoadLayout.setRefreshing(false);
                    loadIndexData();
                }
            }
        }, 1000);
    }

    @Override
    public void getIndexData(BaseBean<IndexCourseBean> data) {
        // On a non-200 code both grids keep their previous lists and only the server's message is
        // toasted.
        if (data.getCode() == 200) {
            IndexCourseBean index = data.getData();
            // Concatenating with "" turns the id into a string; for example, 3 becomes "3".
            freeCid = index.getFreeCid() + "";
            // The adapters keep these list references as given, without copying.
            freeAdapter.setAdapter(index.getFree());
            costAdapter.setAdapter(index.getCost());
        } else {
            showToast(getActivity(), data.getMessage());
        }
    }

    @Override
    public void getBanner(BaseBean<List<BannerBean>> data) {
        // A non-200 answer leaves the banner as it was, without any message.
        if (data.getCode() == 200) {
            // setImages gets the BannerBean list itself, so each path handed to displayImage is a
            // BannerBean, and the loader casts it to read its image URL.
            banner.setImages(data.getData()).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideUtils.loadImageViewLoding(context, ((BannerBean) path).getImgUrl(), imageView,
                            R.drawable.ic_default_toutu, R.drawable.ic_default_toutu);
                }
            }).start();
        }
    }

    /**
     * Listens to five views; the share link, tv_index_share, has no field of its own.
     */
    @OnClick({R.id.iv_head_right_view, R.id.tv_index_into_comment, R.id.tv_free_more, R.id.tv_cost_more, R.id.tv_index_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_right_view:
                startActivity(getActivity(), MineCourseActivity.class);
                break;
            case R.id.tv_index_into_comment:
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.tv_free_more:
                // Passes type free and freeCid; before the first successful index answer freeCid
                // is still null.
                startActivitybyFreedata(getActivity(), ShowFreeVideoListFromIndexActivity.class, "type", "free", "cid", freeCid);
                break;
            case R.id.tv_cost_more:
                // Opens the category list with type cost, not a lesson list.
                startActivitybydata(ShowCourseTypeActivity.class, "type", "cost");
                break;
            case R.id.tv_index_share:
                showShare();
                break;
        }
    }

    private void showShare() {
        // A new share sheet is built on every tap, so no settings carry over between shares.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The callback receives the platform the user picked and overwrites its parameters, so
        // every platform gets the same web page share: title, text, an image decoded from the
        // app's resources, and SHARE_URL as both link and title link.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                shareParams.setTitle("倍利思英语");
                shareParams.setText("原汁原味的美国幼儿英语倍利思家族期待与您见面");
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.ic_share));
                shareParams.setUrl(ApiManager.SHARE_URL);
                shareParams.setTitleUrl(ApiManager.SHARE_URL);
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }
        });
        // Each outcome only shows a toast; nothing is retried or stored.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast(getActivity(), "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast(getActivity(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast(getActivity(), "分享取消");
            }
        });
        oks.show(getActivity());
    }

    /**
     * These presenter hooks are empty, so loading shows no spinner besides the pull-to-refresh
     * one, and failures stay silent.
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
