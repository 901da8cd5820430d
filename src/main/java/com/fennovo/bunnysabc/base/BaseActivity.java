/*
 * Abstract base for FragmentActivity screens that fixes the order of setup in onCreate and asks
 * for storage permission. onCreate hands the activity to the shared AppManager and requests
 * storage access. It then runs loadViewLayout, binds ButterKnife views, and runs findViewById,
 * setListener and processLogic in that order. onDestroy passes the activity to finishActivity.
 * Subclasses supply the four abstract steps, and each refused permission is reported through
 * ToastUtil.
 */
package com.fennovo.bunnysabc.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fennovo.bunnysabc.common.AppManager;
import com.fennovo.bunnysabc.utils.ToastUtil;

public abstract class BaseActivity extends FragmentActivity {


    protected AppManager appManager = AppManager.getAppManager();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager.addActivity(this);
        // The permission request is asynchronous, so the setup steps below run before the user
        // answers; the answer arrives later in onRequestPermissionsResult.
        requestAllPower();
        initView();
        // Runs after loadViewLayout, so the layout a subclass sets there is in place when
        // ButterKnife looks up annotated views, and before findViewById and the later steps so
        // they can use the bound fields.
        ButterKnife.bind(this);
        initdata();



    }
    private static int REQUEST_PERMISSION_CODE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public void requestAllPower() {
        // Asks only on SDK levels above LOLLIPOP, so API 21 and lower request nothing; only
        // WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are asked for together.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        REQUEST_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code passed by requestAllPower; permissions and grantResults are parallel
        // arrays, so index i pairs a permission with its result and one toast appears per refused
        // permission.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(this, "权限"+permissions[i]+"申请失败,部分功能将无法调用");
                }
            }
        }
    }




/**
 * 判断app是否处于debug环境
 */
public static boolean isApkInDebug(Context context) {
    try {
        ApplicationInfo info = context.getApplicationInfo();
        // FLAG_DEBUGGABLE is a single bit in flags, so any nonzero AND means the app is
        // debuggable; any exception on the way yields false.
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    } catch (Exception e) {
        return false;
    }
}

    private Toast toast = null;

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    private void initToast() {
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        TextView tv = new TextView(this);
        tv.setPadding(15, 10, 15, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        toast.setView(tv);
        toast.setGravity(Gravity.BOTTOM, 0, 50);
    }
    @Override
    protected  void onResume() {
        super.onResume();
    }


    @Override
    protected  void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appManager.finishActivity(this);

    }



    private void initView() {
        loadViewLayout();
    }

    /**
     * Called after ButterKnife.bind in onCreate, so these three steps see the bound views.
     */
    private void initdata() {
        findViewById();
        setListener();
        processLogic();

    }

    /**
     * 加载要显示的布局文件ID
     */
    protected abstract void loadViewLayout();

    /**
     * 加载相关控件
     */
    protected abstract void findViewById();

    /**
     * 设置控件的监听事件等信息
     */
    protected abstract void setListener();

    /**
     * 业务逻辑处理
     */
    protected abstract void processLogic();

    /**
     * 弹出进度框
     */
    public void showLoadingDialog() {


    }

    /**
     * 隐藏进度框.
     */
    public void hideLoadingDialog() {


    }



}
