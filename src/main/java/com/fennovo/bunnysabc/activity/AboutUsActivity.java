/*
 * Shows one server page in a web view. processLogic reads the "title" extra, picks the agreement
 * or the about page and sets the header to match, while setListener only wires the back button.
 */
package com.fennovo.bunnysabc.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.common.ApiManager;

/**
 * Shows the about page from the server, or the user agreement when the "title" extra is 协议.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_us);
    }

    /**
     * Empty because processLogic looks up its own views.
     */
    @Override
    protected void findViewById() {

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
        TextView tv_head_title = findViewById(R.id.tv_head_title);
        WebView wv_about = findViewById(R.id.wv_about);
        String title = getIntent().getStringExtra("title");
        // Only the exact string 协议 selects the agreement; a missing (null) or different extra
        // falls to the about page.
        if ("协议".equals(title)) {
            tv_head_title.setText(title);
            wv_about.loadUrl(ApiManager.AGREEMENT_URL);
        } else {
            tv_head_title.setText("关于我们");
            wv_about.loadUrl(ApiManager.ABOUT_URL);
        }
    }
}
