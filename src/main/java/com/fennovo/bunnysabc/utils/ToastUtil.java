/*
 * Shows a long-duration custom toast inflated from a layout that has title and content text views,
 * centred on screen and shifted slightly. Both showToast overloads and showToast1 go through
 * toastProcess. That method shares one static Toast, created from the application context on first
 * use and then reused, so each call swaps the view on that same Toast. showToast1 shows the toast
 * directly when called on a thread named "main"; otherwise it posts the work to the Activity's UI
 * thread.
 */
package com.fennovo.bunnysabc.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.bunnysabc.R;

public class ToastUtil {
    private static final String TAG = "ToastUtil";

    /**
     * Shared by every call, created lazily and never set back to null, so later toasts reuse this
     * instance with a fresh view.
     */
    private static Toast toast;

    //@params 标题 和 内容
    public static void showToast(Context context, String titles, String messages) {
        toastProcess(context, titles, messages);
    }

    public static void showToast(Context context, String messages) {
        // The title view is given an empty string, so only the message text appears.
        toastProcess(context, "", messages);
    }

    public static void showToast1(final Activity context, final String titles, final String messages) {
        // The thread is chosen by its name; any other thread name defers to runOnUiThread so
        // inflation and show happen on the UI thread.
        if ("main".equals(Thread.currentThread().getName())) {
            toastProcess(context, titles, messages);
        } else {
            context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toastProcess(context, titles, messages);
                        }
                    }
            );
        }
    }

    private static void toastProcess(Context context, String titles, String messages) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_toast_view, null);
        TextView toastTitle = layout.findViewById(R.id.toast_title);
        TextView toastContent = layout.findViewById(R.id.toast_content);
        toastTitle.setText(titles);
        toastContent.setText(messages);
        // Created with the application context, so the static field keeps that context and not the
        // Activity passed in.
        if (null == toast) {
            toast = new Toast(context.getApplicationContext());
        }
        // Centred, shifted 12 px right and 20 px down.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    //@params 内容
    private static void toastMessage(Context context, String messages) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_toast_view, null);
        TextView toastTitle = layout.findViewById(R.id.toast_title);
        TextView toastContent = layout.findViewById(R.id.toast_content);
        toastContent.setText(messages);
        if (null == toast) {
            toast = new Toast(context.getApplicationContext());
        }
        toast.setGravity(Gravity.CENTER, 12, 20);
        // Short duration, unlike toastProcess, and the title view keeps whatever the layout
        // defines.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

}
