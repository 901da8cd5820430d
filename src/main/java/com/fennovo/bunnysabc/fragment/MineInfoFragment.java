/*
 * Shows the logged-in user's profile page and its menu. initListener reads the saved token,
 * creates the user-info and logout presenters and requests the user info. It then sets the
 * header's default state; getUserInfoData passes a successful response to setViewData, which fills
 * the nickname and a masked mobile number. onViewClicked dispatches menu taps to other screens,
 * the logout dialog or the share sheet. Logout goes from the dialog's right button to
 * dialogRightOnClick, then to the logout presenter, then to logoutData, which clears the stored
 * login and finishes the tracked activities.
 */
package com.fennovo.bunnysabc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.jpeng.jptabbar.JPTabBar;
import com.fennovo.bunnysabc.MainActivity;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.activity.AboutUsActivity;
import com.fennovo.bunnysabc.activity.MineCourseActivity;
import com.fennovo.bunnysabc.activity.ReportActivity;
import com.fennovo.bunnysabc.activity.UserLoginActivity;
import com.fennovo.bunnysabc.base.BaseFragment;
import com.fennovo.bunnysabc.common.ApiManager;
import com.fennovo.bunnysabc.common.AppManager;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;
import com.fennovo.bunnysabc.mvp.presenter.GetUserInfoPresenter;
import com.fennovo.bunnysabc.mvp.presenter.UserLogoutPresenter;
import com.fennovo.bunnysabc.mvp.view.GetUserInfoView;
import com.fennovo.bunnysabc.mvp.view.UserLogoutView;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.CustomConfirmDialog;
import com.fennovo.bunnysabc.weidget.TranslucentScrollView;

import java.util.HashMap;

public class MineInfoFragment extends BaseFragment implements TranslucentScrollView.TranslucentChangedListener, GetUserInfoView, UserLogoutView
        , CustomConfirmDialog.CusDialogRightClickListener {


    @BindView(R.id.pullzoom_scrollview)
    TranslucentScrollView translucentScrollView;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.lay_header)
    View zoomView;
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.ll_title)
    RelativeLayout actionBar;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.tv_logout)
    TextView tv_logout;


    private GetUserInfoPresenter getUserInfoPresenter;
    /**
     * Saved login token, read once in initListener. Null or empty means no user is logged in; this
     * decides the header state in initUserView and whether avatar and name taps open the login
     * screen. The same value is sent with both the user-info and the logout request.
     */
    public String token;
    public UserLogoutPresenter userLogoutPresenter;
    private CustomConfirmDialog customConfirmDialog;
    @BindView(R.id.ll_mine_course)
    LinearLayout ll_mine_course;
    @BindView(R.id.ll_mine_about)
    LinearLayout ll_mine_about;
    public JPTabBar mTabBar;
    private String mobile;
    private String name;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine_info, container, false);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        iv_head_back.setVisibility(View.GONE);
        // The cast assumes the fragment is hosted by MainActivity; under any other activity this
        // line throws ClassCastException.
        mTabBar = ((MainActivity) getActivity()).getTabbar();
        token = SpUtils.getString(getActivity(), "token");
        getUserInfoPresenter = new GetUserInfoPresenter(this);
        userLogoutPresenter = new UserLogoutPresenter(this);
        // The request is issued before initUserView runs. In the logged-in branch, initUserView
        // sets only visibility, tv_mine and the avatar, so it doesn't overwrite the nickname or
        // number that setViewData writes.
        getUserInfoPresenter.getDataResults(token);
        initUserView();

    }

    /**
     * Sets the header from the token alone. With no token it hides the logout and number lines and
     * shows placeholder text and the default avatar. With a token it shows both lines and a
     * different default avatar, leaving the name and number text to setViewData.
     */
    private void initUserView() {
        if (TextUtils.isEmpty(token)) {
            tv_logout.setVisibility(View.GONE);
            tv_birth.setVisibility(View.GONE);
            tv_name.setText("未登录");
            tv_mine.setText("");
            img_avatar.setImageResource(R.drawable.ic_default_touxiang_noloading);
        } else {
            tv_logout.setVisibility(View.VISIBLE);
            tv_birth.setVisibility(View.VISIBLE);
            tv_mine.setText("我");
            img_avatar.setImageResource(R.drawable.ic_default_touxiang);
        }
    }

    @Override
    protected void loadData() {
        // The registered callback, onTranslucentChanged, has an empty body, so scroll alpha
        // changes have no effect on this screen.
        translucentScrollView.setTranslucentChangedListener(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onTranslucentChanged(int changedAlpha) {

    }


    @Override
    public void showLoadFailMsg() {

    }

    @Override
    public void getUserInfoData(BaseBean<UserInfoBean> o) {
        // Only code 200 counts as success. A 200 response with null data changes nothing, and any
        // other code shows the server's message as a toast.
        if (200 == o.getCode()) {
            UserInfoBean data = o.getData();
            if (null != data) {
                setViewData(data);
            }
        } else {
            showToast(getActivity(), o.getMessage());
        }

    }

    public void setViewData(UserInfoBean data) {
        // tv_birth shows the mobile number.
        mobile = data.getMobile();
        name = data.getNick();
        // String concatenation turns a null nickname into the literal text null after the label.
        tv_name.setText("昵称：" + name);
        // mask the middle digits of the mobile number
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            // For 13812345678 (11 characters), indices 3 to 6 become stars, giving 138****5678. A
            // 7-character value such as 1234567 gives 123****. Values of 6 characters or fewer
            // leave tv_birth with whatever text it already had.
            StringBuilder modifiedVersion = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char digit = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    modifiedVersion.append('*');
                } else {
                    modifiedVersion.append(digit);
                }
            }
            tv_birth.setText(" " + modifiedVersion.toString());
        }

    }

    /**
     * ButterKnife wires each listed id to this method, so every id must exist in the layout. The
     * method picks the action by the clicked view's id.
     */
    @OnClick({R.id.img_avatar, R.id.iv_head_back, R.id.tv_logout, R.id.tv_name, R.id.ll_mine_course, R.id.ll_mine_about,
            R.id.ll_mine_share, R.id.ll_mine_fankui, R.id.ll_mine_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_fankui:
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.img_avatar:
            // Avatar and name open the login screen only when there is no token; when a user is
            // logged in, tapping them does nothing.
            case R.id.tv_name:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
                break;
            case R.id.iv_head_back:
                getActivity().finish();
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.ll_mine_about:
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_mine_course:
                startActivity(getActivity(), MineCourseActivity.class);
                break;
            case R.id.ll_mine_share:
                showShare2();
                break;
            // The agreement entry opens the same AboutUsActivity as the about entry and differs
            // only by the title extra.
            case R.id.ll_mine_xieyi:
                Intent intent1 = new Intent(getActivity(), AboutUsActivity.class);
                intent1.putExtra("title","协议");
                startActivity(intent1);
                break;
        }
    }

    private void showLogoutDialog() {
        // The dialog's right button reaches dialogRightOnClick through the listener set below, and
        // that callback is what starts the logout request.
        customConfirmDialog = CustomConfirmDialog.newInstance("3");
        customConfirmDialog.setMargin(60).setOutCancel(false).show(getFragmentManager());
        customConfirmDialog.setMyOnClickListener(this);
    }

    @Override
    public void logoutData(BaseBean o) {
        // Runs on the logout response without checking its code. It opens the login screen, sets
        // the saved token to empty (which TextUtils.isEmpty treats as logged out), removes the
        // stored user info, then finishes the activities AppManager tracks.
        startActivity(getActivity(), UserLoginActivity.class);
        SpUtils.putString(getActivity(), "token", "");
        SpUtils.removeUserInfo(getActivity());
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void dialogRightOnClick() {
        // Sends the token read in initListener; the field is not re-read, so this is the value
        // stored when the view was set up.
        userLogoutPresenter.getDataResults(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only after logout has been tapped at least once, hence the null check.
        if (customConfirmDialog != null) {
            customConfirmDialog.onDestroy();
        }
    }

    /**
     * Share link, set from ApiManager.SHARE_URL at the start of each showShare2 call and read by
     * the per-platform callback below.
     */
    private String linkUrl;

    private void showShare2() {
        OnekeyShare oks = new OnekeyShare();
        linkUrl = ApiManager.SHARE_URL;
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Called with the platform the user picked. Only the four platform names matched below get
        // a title, text, image and link; for any other platform this callback leaves shareParams
        // unchanged.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                // The share icon is decoded on every callback, including for platforms that match
                // no branch below.
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                        R.drawable.ic_share);
                if ("SinaWeibo".equals(platform.getName())) {
                    shareParams.setTitle("倍利思英语");
                    shareParams.setText("原汁原味的美国幼儿英语倍利思家族期待与您见面");
                    shareParams.setImageData(bitmap);
                    shareParams.setUrl(linkUrl);
                }
                if ("Wechat".equals(platform.getName())) {
                    shareParams.setTitle("倍利思英语");
                    shareParams.setUrl(linkUrl);
                    shareParams.setText("原汁原味的美国幼儿英语倍利思家族期待与您见面");
                    shareParams.setImageData(bitmap);
                    // Only the two WeChat targets set a share type, marking the share as a web
                    // page.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    shareParams.setTitle("倍利思英语");
                    shareParams.setText("原汁原味的美国幼儿英语倍利思家族期待与您见面");
                    shareParams.setImageData(bitmap);
                    shareParams.setUrl(linkUrl);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    shareParams.setTitle("倍利思英语");
                    shareParams.setText("原汁原味的美国幼儿英语倍利思家族期待与您见面");
                    // For QQ the link goes through setTitleUrl rather than setUrl.
                    shareParams.setTitleUrl(linkUrl);
                    shareParams.setImageData(bitmap);
                }
            }
        });
        // Each outcome is shown as a toast; on error, both the full stack trace and the message
        // are logged.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  " + "分享成功");
                showToast(getActivity(), "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast(getActivity(), "分享失败");
                Log.d("ShareLogin", "onError ---->  " + "失败" + Log.getStackTraceString(throwable));
                Log.d("ShareLogin", "onError ---->  " + "失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast(getActivity(), "分享取消");
                Log.d("ShareLogin", "onCancel ---->  " + "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(getActivity());
    }
}
