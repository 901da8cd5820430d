/*
 * The Builder only records a message and two cancel flags, which default to true; create() then
 * builds the rounded box, scaling padding and corner radius by screen density, adds a text line
 * only when a message was set, and applies both flags to the new dialog.
 */
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the LoadingDialog library (not available here): a dark box with a spinner and a message. */
public class LoadingDailog extends Dialog {

    private LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDailog create() {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int padding = (int) (20 * density);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            box.setBackground(background);
            box.addView(new ProgressBar(context));
            if (message != null) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                text.setPadding(0, (int) (10 * density), 0, 0);
                box.addView(text);
            }

            LoadingDailog dialog = new LoadingDailog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
