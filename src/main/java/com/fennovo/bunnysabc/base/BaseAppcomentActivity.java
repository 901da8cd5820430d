package com.fennovo.bunnysabc.base;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * The BaseActivity template on top of the AppCompat base: the layout first, then the toolbar
 * lookups and the bindings, then views, listeners and logic.
 */
public abstract class BaseAppcomentActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and ButterKnife.bind look views up, so the layout must be set before them.
        loadViewLayout();
        initView();
        ButterKnife.bind(this);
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
}
