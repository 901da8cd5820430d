/*
 * Shows one lesson's details and plays its video. findViewById keeps the four content views and
 * sets the header. processLogic asks GetVideoDetailsPresenter for the lesson with the stored
 * token. The answer arrives in getVideData, which fills the kept views; a non-200 answer leaves
 * them empty.
 */
package com.fennovo.bunnysabc.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.VideoDetailsBean;
import com.fennovo.bunnysabc.mvp.presenter.GetVideoDetailsPresenter;
import com.fennovo.bunnysabc.mvp.view.GetVideoDetailsView;
import com.fennovo.bunnysabc.utils.GlideUtils;
import com.fennovo.bunnysabc.utils.SpUtils;

/**
 * One lesson, chosen by the "vid" extra: its name, cover and introduction, and its video, which
 * plays as soon as the server gives its URL. A refused lesson shows the server's message.
 */
public class CourseDetailsActivity extends BaseActivity implements GetVideoDetailsView {

    private ImageView iv_details_cover;
    private TextView tv_details_name;
    private TextView tv_details_intro;
    private VideoView vv_details;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void findViewById() {
        iv_details_cover = findViewById(R.id.iv_details_cover);
        tv_details_name = findViewById(R.id.tv_details_name);
        tv_details_intro = findViewById(R.id.tv_details_intro);
        vv_details = findViewById(R.id.vv_details);
        ((TextView) findViewById(R.id.tv_head_title)).setText("课程详情");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // getStringExtra yields null when "vid" is absent, and that null is what the presenter
        // receives.
        new GetVideoDetailsPresenter(this).getDataResults(SpUtils.getString(this, "token"), getIntent().getStringExtra("vid"));
    }

    @Override
    public void getVideData(BaseBean<VideoDetailsBean> data) {
        if (data.getCode() == 200) {
            VideoDetailsBean details = data.getData();
            tv_details_name.setText(details.getVideoName());
            tv_details_intro.setText(details.getIntroduce());
            // ic_default_toutu goes in as both drawable arguments of the image loader.
            GlideUtils.loadImageViewLoding(this, details.getVideoCoverImg(), iv_details_cover,
                    R.drawable.ic_default_toutu, R.drawable.ic_default_toutu);
            // With a null or empty URL the video view is left untouched, while the name,
            // introduction and cover are still shown.
            if (!TextUtils.isEmpty(details.getVideoUrl())) {
                vv_details.setVideoURI(Uri.parse(details.getVideoUrl()));
                vv_details.start();
            }
        } else {
            showToast(data.getMessage());
        }
    }

    /**
     * These hooks are empty, so no spinner or error appears while the details load or fail.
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
