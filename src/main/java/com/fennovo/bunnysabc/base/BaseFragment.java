/*
 * Abstract base for support Fragments that orders setup across the fragment lifecycle and puts
 * screen changes behind a stored login token. initData runs in onCreate, and initView builds the
 * root view in onCreateView, where ButterKnife binds it. initListener and then loadData run in
 * onActivityCreated. Most start helpers read "token" through SpUtils and open UserLoginActivity
 * instead of the requested screen when it is empty. showLoadingDialog and hideLoadingDialog share
 * one dialog field.
 */
package com.fennovo.bunnysabc.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fennovo.bunnysabc.activity.UserLoginActivity;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.utils.ToastUtil;

/**
 * 封装Fragment基类
 */

public abstract class BaseFragment extends Fragment {
    /**
     * Set and bound in onCreateView, so subclasses can use it from initListener and loadData
     * onward.
     */
    public View mRootView;
    /**
     * Holds the value last read from SpUtils by a start helper.
     */
    public String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; if the id is not found (0)
        // the result is 0, otherwise it is the height in pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must return the inflated root, which is then passed to ButterKnife so annotated
        // fields bind to views under it.
        mRootView = initView(inflater, container);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListener();
        loadData();
    }

    /**
     * 初始化视图控件
     * @param inflater
     */
    protected abstract View initView(LayoutInflater inflater,ViewGroup container);

    /**
     * 二次绑定数据
     */
    protected abstract void loadData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 加载框
     */
    private LoadingDailog dialog;

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    public void showLoadingDialog() {
         // While a dialog shows it is kept, so hideLoadingDialog closes the one on screen.
         if (dialog != null && dialog.isShowing())
             return;
         // A new dialog is built each time none is showing; it can be closed with back or by
         // touching outside it.
         dialog = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }
    public void startActivity(Activity context, Class<? extends Activity> targetClass) {
        token = SpUtils.getString(context, "token");
        // TextUtils.isEmpty treats null and "" alike, so a missing token also leads to the login
        // screen.
        if (!TextUtils.isEmpty(token)) {
            startActivity(new Intent(context, targetClass));
        } else {
            startActivity(new Intent(context, UserLoginActivity.class));
        }
    }
    public void startActivitybydata(Class<? extends Activity> targetClass,String name,String data) {
        token = SpUtils.getString(getActivity(), "token");
        if (!TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), targetClass);
            // Only one extra: name is its key and data its value.
            intent.putExtra(name, data);
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }
    }

    /**
     * Same token check as above but with two extras, each name paired with its data.
     */
    public void startActivitybydata(Activity context, Class<? extends Activity> targetClass, String name, String data, String name2, String data2) {

        token = SpUtils.getString(context, "token");
        if (!TextUtils.isEmpty(token)) {
            Intent intent = new Intent(context, targetClass);
            intent.putExtra(name, data);
            intent.putExtra(name2,data2);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, UserLoginActivity.class));
        }
    }
    public void startActivitybyFreedata(Activity context, Class<? extends Activity> targetClass, String name, String data, String name2, String data2) {

        // Reads the token like the other helpers but starts the target whatever its value is.
        token = SpUtils.getString(context, "token");
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(name, data);
        intent.putExtra(name2,data2);
        startActivity(intent);
    }

    /**
     * Skips the token check and starts for a result; the answer comes back to this fragment's
     * onActivityResult with REQUEST_CODE.
     */
    public void startActivitybydata(Class<? extends Activity> targetClass,String name,String data,int REQUEST_CODE) {
        Intent intent = new Intent(getActivity(), targetClass);
        intent.putExtra(name, data);
        startActivityForResult(intent,REQUEST_CODE);
    }

    /**
     * 隐藏加载框
     */
    public void hideLoadingDialog() {
       // Closes the dialog most recently built by showLoadingDialog.
       dialog.dismiss();
    }
    /**
     * 显示提示
     *
     * @param msg
     */
    public void showToast(Activity context, String msg) {
        // Uses the given activity for the toast rather than this fragment's own.
        ToastUtil.showToast(context, msg);
    }
}
