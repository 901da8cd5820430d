/*
 * Shows the list of course categories in a pull-to-refresh list and opens a category's course list
 * on tap. initListener reads the saved token and builds the presenter, adapter and listeners.
 * loadData and each pull-to-refresh call loadCourseTypeData, which hands the token to the
 * presenter. The presenter answers through getVideData, which fills mDatas and pushes it into the
 * adapter. A tap sends the user to login when no token was found, otherwise to
 * ShowCourseListActivity with the category's id, cover image and name as extras.
 */
package com.fennovo.bunnysabc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.activity.ShowCourseListActivity;
import com.fennovo.bunnysabc.activity.UserLoginActivity;
import com.fennovo.bunnysabc.adapter.CourseTypeAdapter;
import com.fennovo.bunnysabc.base.BaseFragment;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;
import com.fennovo.bunnysabc.mvp.presenter.GetVideoTypePresenter;
import com.fennovo.bunnysabc.mvp.view.GetVideoTypeView;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ShowCourseTypeFragment extends BaseFragment implements GetVideoTypeView {

    private CourseTypeAdapter mAdapter;
    /**
     * Backing list handed to the adapter via setAdapter; successful responses append to it unless
     * isRefresh is set.
     */
    private List<VideoTypeInfoBean> mDatas;
    /**
     * Set true on the first pull-to-refresh and never reset here, so from then on every successful
     * non-empty response replaces the list instead of appending to it.
     */
    private boolean isRefresh = false;
    /**
     * Read once in initListener; the click check and every request use this cached value, so a
     * token saved afterwards is not seen until initListener runs again.
     */
    private String token;
    private String imgUrl;
//  视频类型接口
    private GetVideoTypePresenter getVideoTypePresenter;


    @BindView(R.id.lv_course_type)
    RefreshListView lv_course_type;

    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;

    @BindView(R.id.iv_head_title)
    ImageView iv_head_title;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_show_course_type_fragment,container,false);
    }

    @Override
    protected void initListener() {

        iv_head_back.setVisibility(View.GONE);
        //优先使用当前最新token
        token = SpUtils.getString(getActivity(), "token");
        iv_head_title.setVisibility(View.VISIBLE);
        // Must exist before loadCourseTypeData runs; calling it earlier throws
        // NullPointerException on getVideoTypePresenter.
        getVideoTypePresenter = new GetVideoTypePresenter(this);

        mDatas = new ArrayList<>();
        lv_course_type.setListViewMode(1);
        lv_course_type.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh=true;
                loadCourseTypeData();
            }
            @Override
            public void onLoadMore() {
                // Categories are not paged: loading more only stops the list's loading indicator.
                lv_course_type.complete();
            }
        });

        mAdapter = new CourseTypeAdapter(getActivity());
        lv_course_type.setAdapter(mAdapter);
        lv_course_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(token)){
                    startActivity(getActivity(), UserLoginActivity.class);
                }else {
                    // Click positions are one higher than adapter indexes, so position 1 selects
                    // item 0.
                    VideoTypeInfoBean videoTypeInfo = (VideoTypeInfoBean) mAdapter.getItem(position - 1);
                    // The numeric id becomes a String by concatenation, for example 12 becomes
                    // "12", and is passed as a String extra.
                    String cid = videoTypeInfo.getId()+"";
                    imgUrl=videoTypeInfo.getCoverImg();
                    String videoTypeName = videoTypeInfo.getName();
                    Intent intent = new Intent(getActivity(), ShowCourseListActivity.class);
                    intent.putExtra("cid", cid);
                    intent.putExtra("imgUrl", imgUrl);
                    intent.putExtra("videoTypeName", videoTypeName);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

        loadCourseTypeData();
    }

    private void loadCourseTypeData() {
        getVideoTypePresenter.getDataResults(token);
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

    @Override
    public void getVideData(BaseBean<List<VideoTypeInfoBean>> videoBeanData) {
        // Stops the refresh indicator before anything else so it ends on both success and error
        // codes.
        lv_course_type.complete();
        if (videoBeanData.getCode() == 200) {
            List<VideoTypeInfoBean> videoTypeInfo = videoBeanData.getData();
            // A null or empty list leaves mDatas and the adapter untouched, so a refresh that
            // returns nothing keeps the old categories on screen.
            if (videoTypeInfo != null && videoTypeInfo.size() > 0) {
                if (isRefresh) {
                    mDatas.clear();
                }
                mDatas.addAll(videoTypeInfo);
                mAdapter.setAdapter(mDatas);
            }
        } else {
            // Any code other than 200 shows the server's message and leaves the current list as it
            // is.
            showToast(getActivity(), videoBeanData.getMessage());
        }
    }

}
