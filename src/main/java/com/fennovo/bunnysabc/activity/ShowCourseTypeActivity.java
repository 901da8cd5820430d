/*
 * Lists video categories in a pull-to-refresh list and opens a category's lessons when one is
 * tapped. findViewById reads the type extra and the stored token, then creates the presenter and
 * the backing list. processLogic sets up the list and issues the first request, and the presenter
 * answers through getVideData. A tap passes type, category id, cover and name on to
 * ShowClassifyVideoListFromIndexActivity. The only exception is type cost with no stored token,
 * which opens the login screen instead.
 */
package com.fennovo.bunnysabc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.adapter.CourseTypeAdapter;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;
import com.fennovo.bunnysabc.mvp.presenter.GetVideoTypePresenter;
import com.fennovo.bunnysabc.mvp.view.GetVideoTypeView;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ShowCourseTypeActivity extends BaseActivity implements GetVideoTypeView {

    private String token;
    private String type;
    private String imgUrl;
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.iv_head_title)
    ImageView iv_head_title;
    @BindView(R.id.lv_course_type)
    RefreshListView lv_course_type;

    private List<VideoTypeInfoBean> mDatas;

    private GetVideoTypePresenter getVideoTypePresenter;

    private CourseTypeAdapter mAdapter;
    /**
     * Starts false, so the first response is appended to the empty mDatas. It becomes true after a
     * pull to refresh, and from then on each response replaces the list.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_show_course_type);
    }

    @Override
    protected void findViewById() {
        type = getIntent().getStringExtra("type");

        // The token is read once here and later drives both the request and the login check in the
        // tap handler.
        token = SpUtils.getString(this, "token");

        iv_head_title.setVisibility(View.VISIBLE);

        getVideoTypePresenter = new GetVideoTypePresenter(this);

        mDatas = new ArrayList<>();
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

    private void loadCourseTypeData() {
        // The request carries only the token and no page arguments, so there is no page for
        // load-more to advance.
        getVideoTypePresenter.getDataResults(token);
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        lv_course_type.setListViewMode(1);
        lv_course_type.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                loadCourseTypeData();
            }

            @Override
            public void onLoadMore() {
                // Load-more only stops the list's indicator, because requests are not paged.
                lv_course_type.complete();
            }
        });
        // mAdapter must exist before the first request returns, since getVideData hands it the
        // list.
        mAdapter = new CourseTypeAdapter(ShowCourseTypeActivity.this);
        lv_course_type.setAdapter(mAdapter);
        loadCourseTypeData();

        lv_course_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Proceeds when a token is stored or the type is anything but cost, so only an
                // empty token with type cost leads to login. For example, no token with type free
                // still opens the category.
                if (!TextUtils.isEmpty(token) || !"cost".equals(type)) {

                    // The tapped position is reduced by one before the lookup, so a tap at
                    // position 1 reads adapter item 0.
                    VideoTypeInfoBean videoTypeInfoBean = (VideoTypeInfoBean) mAdapter.getItem(position - 1);
                    String cid = videoTypeInfoBean.getId() + "";
                    imgUrl = videoTypeInfoBean.getCoverImg();
                    String videoTypeName = videoTypeInfoBean.getName();

                    Intent it = new Intent(ShowCourseTypeActivity.this, ShowClassifyVideoListFromIndexActivity.class);
                    it.putExtra("type", type);
                    it.putExtra("cid", cid);
                    it.putExtra("imgUrl", imgUrl);
                    it.putExtra("videoTypeName", videoTypeName);
                    startActivity(it);
                } else {
                    startActivity(new Intent(ShowCourseTypeActivity.this, UserLoginActivity.class));
                }

            }
        });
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
    public void getVideData(BaseBean<List<VideoTypeInfoBean>> result) {
        // The refresh indicator is stopped first, so it ends whatever the response code is.
        lv_course_type.complete();
        int code = result.getCode();
        if (code == 200) {
            List<VideoTypeInfoBean> adata = result.getData();
            // An empty or null list leaves the current entries in place, even after a pull to
            // refresh.
            if (adata != null && adata.size() > 0) {
                if (isRefresh) {
                    mDatas.clear();
                }
                mDatas.addAll(adata);
                mAdapter.setAdapter(mDatas);
            }

        } else {
            // Non-200 responses show the server's message as a toast and keep the list as it is.
            showToast(result.getMessage());
        }

    }

}
