/*
 * Drives the sign-up screen. onViewClicked collects the phone, nickname, birth date and
 * verification code, requires all four, and passes them to the register presenter, while the
 * get-code tap asks the send-code presenter for a code. Replies arrive in getCodeView, which
 * starts a 60-second countdown on the get-code button, and in registData, which on success stores
 * the token and user info and opens MainActivity. The birth date is never typed: initDatePicker
 * builds a date picker during setListener, and the picker's callback writes the chosen date into
 * tv_birth_select, where the register tap reads it back.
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
import com.fennovo.bunnysabc.mvp.presenter.UserRegistPresenter;
import com.fennovo.bunnysabc.mvp.view.SendCodeView;
import com.fennovo.bunnysabc.mvp.view.UserRegistView;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用户注册页面
 */

public class UserRegistActivity extends BaseActivity implements SendCodeView, UserRegistView {


    @BindView(R.id.bt_regist)
    TextView bt_regist;
    @BindView(R.id.tv_getcde)
    TextView tv_getcde;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Nickname input; despite the tv_ prefix it is bound as an EditText.
     */
    @BindView(R.id.tv_nick)
    EditText tv_nick;
    /**
     * 倒计时
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * MVP
     */
    private SendCodePresenter sendCodePresenter;
    private UserRegistPresenter userRegistPresenter;


    private String phonenum;
    private String code;
    /**
     * 昵称
     */
    private String nick;
    /**
     * nowDate holds the current date part in yyyy-MM-dd form; it is set once in initDatePicker and
     * is the date the picker opens on.
     */
    private String nowDate;
    private CustomDatePicker customDatePicker;
    @BindView(R.id.tv_birth_select)
    TextView tv_birth_select;
    @BindView(R.id.tv_to_login)
    TextView tv_to_login;
    @BindView(R.id.ll_head)
    View ll_head;
    /**
     * birth is read from the tv_birth_select label, not from a text field.
     */
    private String birth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_regist);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void findViewById() {
        StatusBarUtil.setTranslucentForImageView(UserRegistActivity.this, 0, ll_head);
        SpannableStringBuilder builder=new SpannableStringBuilder("已经注册？立即登录");
        ForegroundColorSpan color4=new ForegroundColorSpan(getResources().getColor(R.color.color4));
        ForegroundColorSpan color2e=new ForegroundColorSpan(getResources().getColor(R.color.color2e));
        builder.setSpan(color4,0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//已经注册？
        builder.setSpan(color2e,5,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//立即登录
        tv_to_login.setText(builder);
    }

    @Override
    protected void setListener() {
        // 60000 ms in total with 1000 ms ticks; the timer must exist before any code reply
        // arrives.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        //MVP
        sendCodePresenter = new SendCodePresenter(this);
        userRegistPresenter = new UserRegistPresenter(this);
        // Sets nowDate and customDatePicker, both of which the birth-date tap uses, so this must
        // run before any tap.
        initDatePicker();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * One handler serves all five click targets; iv_login_bg has no field in this class and is
     * bound only for this method.
     */
    @OnClick({R.id.tv_getcde, R.id.bt_regist, R.id.tv_birth_select, R.id.tv_to_login, R.id.iv_login_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_regist:
                phonenum = et_phone.getText().toString();
                nick = tv_nick.getText().toString();
                birth = tv_birth_select.getText().toString();
                code = et_code.getText().toString();
                // Each missing field gives the same toast, and the check stops at the first one
                // missing, in the order phone, nickname, birth, code. Whitespace-only text counts
                // as non-empty and passes.
                if (TextUtils.isEmpty(phonenum)) {
                    showToast("请填写完整信息");
                    return;
                }
                if (TextUtils.isEmpty(nick)) {
                    showToast("请填写完整信息");
                    return;
                }
                if (TextUtils.isEmpty(birth)) {
                    showToast("请填写完整信息");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请填写完整信息");
                    return;
                }
                // Arguments go nickname first, then phone, birth and code; the reply comes back
                // through registData.
                userRegistPresenter.getDataResults(nick, phonenum, birth, code);
                break;
            case R.id.tv_getcde:
                phonenum = et_phone.getText().toString();
                if (TextUtils.isEmpty(phonenum)) {
                    showToast("请输入手机号");
                    return;
                } else {
                    if (isApkInDebug(UserRegistActivity.this)) {
                        // This screen passes "2" as the second argument; the login screen passes
                        // "1".
                        sendCodePresenter.getDataResults(phonenum, "2");
                    } else {
                        sendCodePresenter.getDataResults(phonenum, "2");
                    }
                }
                break;
            case R.id.tv_to_login:
                // Opens the login screen and finishes this one, which removes this screen from the
                // back stack.
                Intent intent = new Intent(this, UserLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_login_bg:
                finish();
                break;
            case R.id.tv_birth_select:
                // Opens the picker at nowDate; the chosen date arrives through the handler set in
                // initDatePicker.
                customDatePicker.show(nowDate);   //时间选择
                break;
        }
    }

    @Override
    public void getCodeView(BaseBean data) {
        // Success starts the countdown that locks the button. A failed request leaves the button
        // clickable and shows the server message, printed as null if the message is null.
        if (data.getCode() == 200) {
            myCountDownTimer.start();
            Log.i("===getCode", "" + data.getData().toString());
        } else {
            showToast("" + data.getMessage());
        }
    }

    @Override
    public void registData(BaseBean data) {
        if (data.getCode() == 200) {
            // A null result or an empty token ends the call silently, with no toast; only a
            // non-empty token saves the session and leaves for MainActivity.
            UserLoginResult loginResult = (UserLoginResult) data.getData();
            if (loginResult != null) {
                String token = loginResult.getToken();
                UserInfoBean userInfo = loginResult.getUserInfo();
                Log.i("===regist", "" + data.getData().toString());
                if (!TextUtils.isEmpty(token)) {
                    // The token goes under the key "token", with the user info saved beside it,
                    // before MainActivity starts and AppManager finishes its tracked activities.
                    SpUtils.putString(UserRegistActivity.this, "token", token);      //保存一个Token到本地
                    SpUtils.putUserInfo(UserRegistActivity.this, userInfo);
                    Intent intent = new Intent(UserRegistActivity.this, MainActivity.class);
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        } else {
            showToast("" + data.getMessage());
        }
    }

    @Override
    public void showLoadFailMsg() {

    }


    /**
     * Same countdown as on the login screen: ticks lock the get-code button and show the seconds
     * left, and finishing unlocks it with a retry label.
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
            // Integer division drops the fraction, so 7800 ms left shows 7秒.
            tv_getcde.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            // Cancelling stops ticks from touching tv_getcde after the activity is destroyed.
            myCountDownTimer.cancel();
        }
    }

    /**
     * 时间选择器
     */
    private void initDatePicker() {
        // The fixed locale keeps the formatted text independent of the device locale, and the
        // pattern always has a space between date and time for the split below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String currentTime = format.format(new Date());
        // Splitting "yyyy-MM-dd HH:mm" at the space and taking index 0 keeps only the date part,
        // which becomes the picker's opening date.
        nowDate = currentTime.split(" ")[0];
        // The picker receives a fixed start string and the current time, both in the yyyy-MM-dd
        // HH:mm form that format produces.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The handler receives a "yyyy-MM-dd HH:mm" string; keeping the part before the
                // first space leaves yyyy-MM-dd in the label, which registration later sends as
                // birth.
                tv_birth_select.setText(time.split(" ")[0]);
            }
        }, "1980-01-01 00:00", currentTime); // 日期格式：yyyy-MM-dd HH:mm

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }
}
