/*
 * Opens the feedback web page in a WebView under a fixed title, with a back button that closes the
 * screen. setListener reads the token, user name and mobile from stored preferences and then loads
 * the page. When a token exists, it posts the user's details as form data; otherwise it loads the
 * page plainly.
 */
package com.fennovo.bunnysabc.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.call.MyHandlerCallBack;
import com.fennovo.bunnysabc.common.ApiManager;
import com.fennovo.bunnysabc.utils.SpUtils;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.wv_report)
    WebView mBridgeWebview;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;

    private String token;
    private String userName = "";
    private String userMobile = "";


    private MyHandlerCallBack.OnSendDataListener mOnSendDataListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_report);
        // The binding happens right after the layout is set, so the fields are ready when
        // setListener uses them.
        ButterKnife.bind(this);

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

        // These reads must come before initWebViewSet, which uses the token to decide whether to
        // POST.
        token = SpUtils.getString(this, "token");
        userName = SpUtils.getString(this, "userName");
        userMobile = SpUtils.getString(this, "userMobile");
        tv_head_title.setText("意见反馈");
        initWebViewSet(mBridgeWebview);
        iv_head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    public void initWebViewSet(WebView wb) {
        // JavaScript and DOM storage are switched on before the page is loaded.
        mBridgeWebview.getSettings().setJavaScriptEnabled(true);
        mBridgeWebview.getSettings().setDomStorageEnabled(true);
        String url = ApiManager.REPORT_URL;
        // 已登录时以 POST 方式带上用户信息打开反馈页
        if (!TextUtils.isEmpty(token)) {
            // Form-style body, e.g. nickname=a&avatar=…&openid=b. The user's values are URL encoded.
            StringBuffer params = new StringBuffer();
            params.append("nickname=" + Uri.encode(userName));
            params.append("&avatar=https://assets.example/static/login_avatar_icon.png");
            params.append("&openid=" + Uri.encode(userMobile));
            String postData = params.toString();
            // postUrl sends the bytes as the body of a POST; getBytes uses the platform default
            // charset, which on Android is UTF-8.
            mBridgeWebview.postUrl(url, postData.getBytes());
        } else {
            mBridgeWebview.loadUrl(url);
        }
    }

}
