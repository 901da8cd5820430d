/*
 * Runs the checkout for a lesson. A WebView loads the recharge page with the token and vid, and
 * the page calls back through the JavaScript bridge named "bunnys" with a payment type. Type "2"
 * asks GetZFBPayPresenter for an Alipay order string and type "1" asks GetWxAppPayInfoPresenter
 * for WeChat parameters; the replies arrive in getZFBData and getWxAppPayInfo. Alipay's blocking
 * payV2 runs on its own thread and passes its result to mHandler on the main thread, which shows
 * the outcome. The presenters must exist before the page calls pay.
 */
package com.fennovo.bunnysabc.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.common.ApiManager;
import com.fennovo.bunnysabc.common.AppManager;
import com.fennovo.bunnysabc.mvp.entry.AuthResult;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.PayResult;
import com.fennovo.bunnysabc.mvp.entry.WxPayEntity;
import com.fennovo.bunnysabc.mvp.presenter.GetWxAppPayInfoPresenter;
import com.fennovo.bunnysabc.mvp.presenter.GetZFBPayPresenter;
import com.fennovo.bunnysabc.mvp.view.GetWxAppPayInfoView;
import com.fennovo.bunnysabc.mvp.view.GetZFBPayView;

import java.util.Map;

public class PayOrderInfoActivity extends BaseActivity implements GetWxAppPayInfoView, GetZFBPayView {
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.wv_pay_view)
    WebView wv_pay_view;
    private String token, type, vid;
    private IWXAPI api;
    private GetWxAppPayInfoPresenter payInfoPresenter;
    private GetZFBPayPresenter getZFBPayPresenter;

    /**
     * Values for Message.what that tell mHandler what kind of result map msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built during construction on the main thread with no Looper argument, so handleMessage runs
     * on the main thread even when the pay thread sends the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the activity is closed through AppManager, and then the toast
                        // is shown.
                        AppManager.getAppManager().finishActivity(PayOrderInfoActivity.this);
                        showToast("支付成功");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pay_order_info);

    }

    @Override
    protected void findViewById() {
        // Here the token comes from the launching intent, not from stored preferences.
        token = getIntent().getStringExtra("token");
        type = getIntent().getStringExtra("type");
        type = "1";
        vid = getIntent().getStringExtra("vid");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initWechat();
        // Loads the page at once, so token and vid must be read before this call.
        initWebViewSet(wv_pay_view);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        payInfoPresenter = new GetWxAppPayInfoPresenter(this);
        getZFBPayPresenter = new GetZFBPayPresenter(this);
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;

        }
    }

    private void initWechat() {

    }

    @Override
    public void getWxAppPayInfo(BaseBean<WxPayEntity> payInfo) {
        // Any code other than 200 shows the server message instead of starting a payment.
        int code = payInfo.getCode();
        WxPayEntity data = payInfo.getData();
        if (code == 200) {
            sendPayRequest(data);
        } else {
            showToast(payInfo.getMessage());
        }


    }

    /**
     * Copies each signed field from the server reply into a PayReq unchanged and hands it to the
     * WeChat app. Nothing is signed on the device, so the fields must match what the server
     * signed.
     */
    public void sendPayRequest(WxPayEntity entity) {
        PayReq req = new PayReq();
        req.appId = entity.getAppId();
        //partnerId
        req.partnerId = entity.getPartnerId();
        //prepayId
        req.prepayId = entity.getPrepayId();
        //随机码
        req.nonceStr = entity.getNonceStr();
        //时间戳
        req.timeStamp = entity.getTimeStamp();
        //扩展字段
        req.packageValue = entity.getPackageValue();
        //签名
        req.sign = entity.getSign();
        //发起支付
        api.sendReq(req);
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
    public void getZFBData(BaseBean s) {
        // The order string in data goes to payV2 as it is. payV2 blocks until the user leaves the
        // Alipay screen, so it must stay off the main thread.
        if (200 == s.getCode()) {
            final String orderInfo = (String) s.getData();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayOrderInfoActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    // The result map travels back in a Message so that the toast and the finish
                    // happen on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            showToast(s.getMessage());
        }
    }

    /**
     * Settings and the bridge are applied before loadUrl, so the first page load already sees
     * them. For example, token abc and vid 7 give RECHARGE_URL?token=abc&vid=7.
     */
    public void initWebViewSet(WebView wb) {
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setAllowFileAccess(true);
        wb.getSettings().setBuiltInZoomControls(true);//设置显示缩放按钮
        wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb.getSettings().setDomStorageEnabled(true);
        wb.getSettings().setGeolocationEnabled(true);
        wb.addJavascriptInterface(new JavaScriptInterfaces(), "bunnys");
        wb.loadUrl(ApiManager.RECHARGE_URL + "?token=" + token+"&vid="+vid);

        wb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

            }

            // Returning true tells the WebView not to load the link itself, so links tapped inside
            // the page are only logged and the page stays where it is.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("payurl", "访问的url地址：" + url);
                return true;
            }
        });
    }

    class JavaScriptInterfaces {
        @JavascriptInterface
        public void pay(final String type, final String payType) {

            wv_pay_view.post(new Runnable() {
                @Override
                public void run() {
                    // payType "2" requests an Alipay order and "1" a WeChat order; any other value
                    // is ignored. The page's type argument is passed on as the order type.
                    if ("2".equals(payType)) {
                        Log.e("payurl2", "访问的url地址：" + type);
                        getZFBPayPresenter
                                .getDataResults(token, type, vid);
                    } else if ("1".equals(payType)) {
                        Log.e("payurl3", "访问的url地址：" + type);
                        payInfoPresenter
                                .getDataResults(token, type, vid);
                    }

                }
            });
        }
    }

    /**
     * Returns true only for URLs containing "platformapi/startapp"; every other URL, including
     * ones containing "pay", gives false.
     */
    public boolean parseScheme(String url) {
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (url.contains("pay")) {
            return false;

        } else {
            return false;
        }
    }
}
