package com.fennovo.bunnysabc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jaeger.library.StatusBarUtil;
import com.fennovo.bunnysabc.MainActivity;
import com.fennovo.bunnysabc.R;

public class LaunchViewActivity extends Activity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_view);
        StatusBarUtil.setTransparent(this);
        // Opens the home screen after a 2000 ms splash delay, unless the splash is left before; the
        // Handler posts back to the main thread that created it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterHomeActivity();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Finishing here keeps the splash screen out of the back stack.
     */
    private void enterHomeActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
