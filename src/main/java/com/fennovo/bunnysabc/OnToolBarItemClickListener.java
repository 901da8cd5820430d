package com.fennovo.bunnysabc;

import android.view.View;

/**
 * Clicks on the three toolbar buttons of BaseActivity2.
 */
public interface OnToolBarItemClickListener {
    void onToolBarLeftItemClick(View view);

    void onToolBarRightItemClick(View view);

    void onToolBarRight2ItemClick(View view);
}
