/*
 * Plain FragmentActivity base that sets R.layout.activity_base as its content and tracks itself in
 * the shared AppManager: it adds itself in onCreate and calls finishActivity in onDestroy.
 * showToast reuses one toast built on first use, with a white, centered TextView placed near the
 * bottom.
 */
package com.fennovo.bunnysabc.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.common.AppManager;

public class BaseFragmentActivity extends FragmentActivity {

    private Toast toast = null;

    /**
     * The cast relies on initToast having set a TextView as the toast's view; later calls only
     * replace its text.
     */
    protected void showToast(String msg) {
        if (toast == null)
            initToast();

        ((TextView) toast.getView()).setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private void initToast() {
        // Both the toast and its TextView are built on the application context, not on this
        // activity.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        TextView tv = new TextView(getApplicationContext());
        tv.setPadding(15, 10, 15, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        toast.setView(tv);
        toast.setGravity(Gravity.BOTTOM, 0, 50);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appManager.finishActivity(this);

    }

    /**
     * Initialized at construction, before onCreate, so it is set when onCreate and onDestroy use
     * it.
     */
    protected AppManager appManager = AppManager.getAppManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        appManager.addActivity(this);
    }




}
