/*
 * Drives the phone-and-code login screen. Taps arrive through onViewClicked, which checks the
 * phone and code fields and then either passes them to the login presenter or asks the send-code
 * presenter for a verification code. The presenters answer through loginData and getCodeView. A
 * successful code request starts a 60-second countdown that locks the get-code button, and a
 * successful login stores the token and user info and moves to MainActivity. setListener must run
 * before any tap, because it creates both presenters and the timer that the click and callback
 * paths use.
 */
package com.fennovo.bunnysabc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.fennovo.bunnysabc.MainActivity;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.base.BaseActivity;
import com.fennovo.bunnysabc.common.AppManager;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;
import com.fennovo.bunnysabc.mvp.entry.UserLoginResult;
import com.fennovo.bunnysabc.mvp.presenter.SendCodePresenter;
import com.fennovo.bunnysabc.mvp.presenter.UserLoginIfoPresenter;
import com.fennovo.bunnysabc.mvp.view.SendCodeView;
import com.fennovo.bunnysabc.mvp.view.UserLoginView;
import com.fennovo.bunnysabc.utils.SpUtils;

/**
 * 用户登录
 */

public class UserLoginActivity extends BaseActivity implements UserLoginView, SendCodeView {

    /**
     * Bound by UserLoginActivity_ViewBinding; every clickable view below also routes its taps to
     * onViewClicked.
     */
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_to_regist)
    TextView tv_to_regist;
    @BindView(R.id.tv_getcde)
    TextView tv_getcde;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_login_bg)
    ImageView iv_login_bg;
    @BindView(R.id.tv_to_index)
    TextView tv_to_index;
    @BindView(R.id.ll_head)
    View ll_head;


    /**
     * 倒计时
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * phonenum and codenum hold the text read on the latest tap; each login or get-code tap
     * overwrites them.
     */
    private String phonenum;
    private String codenum;
    /**
     * mvp
     */
    private UserLoginIfoPresenter presenter;
    private SendCodePresenter sendCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_login);
    }


    @Override
    protected void processLogic() {

    }

    /**
     * One handler serves all five bound click targets and dispatches on the view id; an id outside
     * the switch does nothing.
     */
    @OnClick({R.id.tv_login, R.id.tv_to_regist, R.id.tv_getcde, R.id.tv_to_index, R.id.iv_login_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Inputs are read unchanged: TextUtils.isEmpty only rejects zero-length text, so a
                // phone made only of spaces passes and is sent as is.
                phonenum = et_phone.getText().toString();
                codenum = et_pwd.getText().toString();
                if (TextUtils.isEmpty(phonenum)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codenum)) {
                    showToast("请输入验证码");
                    return;
                }
                // The reply comes back through loginData; presenter stays null until setListener
                // has run.
                presenter.getDataResults(phonenum, codenum);
                break;
            case R.id.tv_to_regist:
                Intent intent = new Intent(UserLoginActivity.this, UserRegistActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_getcde:
                phonenum = et_phone.getText().toString();
                if (TextUtils.isEmpty(phonenum)) {
                    showToast("请输入手机号");
                    return;
                } else {
                    // Debug builds use the three-argument overload with an empty third argument,
                    // and release builds use the two-argument one; this screen passes "1" as the
                    // second argument, while the register screen passes "2".
                    if (isApkInDebug(this)){
                        sendCodePresenter.getDataResults(phonenum, "1","");
                    }else {
                        sendCodePresenter.getDataResults(phonenum, "1");
                    }
                }
                break;
            case R.id.iv_login_bg:
                finish();
                break;
            case R.id.tv_to_index:
                // Asks AppManager to finish its tracked activities, then opens MainActivity from
                // this context.
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    protected void findViewById() {
        // Makes the status bar translucent over ll_head, which must already be bound when this
        // runs.
        StatusBarUtil.setTranslucentForImageView(UserLoginActivity.this, 0, ll_head);
        // The prompt is nine characters long. Span 0–5 colours the first five, up to the
        // full-width question mark, with color4, and span 5–9 colours the last four with color2e,
        // so changing the text means changing these offsets. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the spans.
        SpannableStringBuilder builder=new SpannableStringBuilder("尚未注册？立即注册");
        ForegroundColorSpan color4=new ForegroundColorSpan(getResources().getColor(R.color.color4));
        ForegroundColorSpan color2e=new ForegroundColorSpan(getResources().getColor(R.color.color2e));
        builder.setSpan(color4,0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//尚未注册？
        builder.setSpan(color2e,5,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//立即注册
        tv_to_regist.setText(builder);
    }

    @Override
    protected void setListener() {
        sendCodePresenter=new SendCodePresenter(this);
        presenter = new UserLoginIfoPresenter(this);
        //倒计时
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loginData(BaseBean data) {
        // Only code 200 counts as success. Any other code shows the server message, and because of
        // the "" + prefix a null message is shown as the text null.
        if (data.getCode() == 200) {
            // The cast expects the presenter to have put a UserLoginResult in data. A null result
            // or an empty token ends the call silently, with no toast and no navigation.
            UserLoginResult loginResult = (UserLoginResult) data.getData();
            if (loginResult != null) {
                Log.i("===login", "" + data.getData().toString());
                String token = loginResult.getToken();
                UserInfoBean userInfo = loginResult.getUserInfo();
                if (!TextUtils.isEmpty(token)) {
                    // The token is stored under the key "token", with the user info saved beside
                    // it, before MainActivity starts; AppManager is asked to finish its activities
                    // only after the start call.
                    SpUtils.putString(UserLoginActivity.this, "token", token);      //保存一个Token到本地
                    SpUtils.putUserInfo(UserLoginActivity.this, userInfo);
                    Intent intent = new Intent(UserLoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        } else {
            showToast("" + data.getMessage());
        }
    }

    @Override
    public void getCodeView(BaseBean data) {
        if (data.getCode() == 200) {
            // The countdown that disables the button starts only after the server accepts the
            // request, so the button can still be tapped until the first tick arrives.
            myCountDownTimer.start();
            Log.i("===getCode", "" + data.getData().toString());
        } else {
            showToast("" + data.getMessage());
        }
    }

    @Override
    public void showLoadFailMsg() {

    }


    /**
     * Drives the get-code button: each tick keeps the button unclickable and shows the whole
     * seconds left, and finishing re-enables it with a retry label.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            tv_getcde.setText("重新获取");
            tv_getcde.setClickable(true);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getcde.setClickable(false);
            // Integer division drops the fraction, so 42500 ms left shows 42秒.
            tv_getcde.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            // Stops pending ticks so onTick and onFinish don't touch this activity's views after
            // it is destroyed.
            myCountDownTimer.cancel();
        }
    }


}
