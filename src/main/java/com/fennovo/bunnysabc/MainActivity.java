/*
 * Hosts the app's three main tabs and offers an update. onCreate builds the tab bar, shows the
 * first tab's fragment and asks CheckUpdatePresenter for the latest version, sending the stored
 * token. The answer comes back through getCheckUpdate, which compares the server's version code
 * with the installed one from getVersionCode and opens a dialog only when the server's is higher.
 * Every tab switch goes through showTab, which replaces the content fragment.
 */
package com.fennovo.bunnysabc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.fennovo.bunnysabc.base.BaseFragmentActivity;
import com.fennovo.bunnysabc.fragment.IndexFragment;
import com.fennovo.bunnysabc.fragment.MineInfoFragment;
import com.fennovo.bunnysabc.fragment.ShowCourseTypeFragment;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.CheckUpdateBean;
import com.fennovo.bunnysabc.mvp.presenter.CheckUpdatePresenter;
import com.fennovo.bunnysabc.mvp.view.CheckUpdateView;
import com.fennovo.bunnysabc.utils.SpUtils;

/**
 * Home screen: the tab bar (首页 / 课程 / 我的) switches the fragment above it. Checks for a newer
 * version on start.
 */
public class MainActivity extends BaseFragmentActivity implements CheckUpdateView {

    private JPTabBar mTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is looked up right after super.onCreate, since this method sets no layout of its
        // own; the view must already be in the content view by then.
        mTabBar = findViewById(R.id.tabbar);
        mTabBar.setTitles("首页", "课程", "我的").generate();
        mTabBar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                showTab(index);
            }
        });
        // Puts the first tab's fragment in place so the screen is not empty before any tab is
        // picked.
        showTab(0);
        new CheckUpdatePresenter(this).getDataResults("android", SpUtils.getString(this, "token"));
    }

    public JPTabBar getTabbar() {
        return mTabBar;
    }

    /**
     * Each tab gets a fresh fragment, so it loads its data (and the login state) again.
     */
    private void showTab(int index) {
        Fragment fragment;
        // Index 0 maps to the home tab and 1 to the course tab; any other index, including 2,
        // falls to the mine tab.
        if (index == 0) {
            fragment = new IndexFragment();
        } else if (index == 1) {
            fragment = new ShowCourseTypeFragment();
        } else {
            fragment = new MineInfoFragment();
        }
        // replace removes whatever fragment the container held, so only one tab's fragment sits in
        // it at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, fragment).commit();
    }

    @Override
    public void getCheckUpdate(BaseBean<CheckUpdateBean> data) {
        // A non-200 code or a missing body shows no dialog. For example, with 3 installed, a
        // server version of 4 opens the dialog and a server version of 3 does not.
        final CheckUpdateBean update = data.getData();
        // Only a version above the installed one is offered; its link opens in the browser.
        if (data.getCode() == 200 && update != null && update.getVersionCode() > getVersionCode()) {
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本 " + update.getVersionName())
                    .setMessage(update.getUpdateInfo())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getDownloadUrl())));
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls to 0 when the package can't be found, so any positive server version then
            // counts as newer.
            return 0;
        }
    }

    /**
     * The progress and failure hooks of CheckUpdateView do nothing here, so a failed check stays
     * silent.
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
