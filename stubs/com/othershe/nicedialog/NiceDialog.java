/*
 * Setters return NiceDialog so calls can be chained, and the layout id is saved and restored on
 * recreation along with the base class's margin, dim and cancel settings.
 */
package com.othershe.nicedialog;

import android.os.Bundle;

/** Stand-in for the NiceDialog library (not available here): a BaseNiceDialog set up by chained calls. */
public class NiceDialog extends BaseNiceDialog {

    private static final String KEY_LAYOUT = "nice_layout";

    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public NiceDialog setMargin(int marginDp) {
        super.setMargin(marginDp);
        return this;
    }

    @Override
    public NiceDialog setDimAmount(float dimAmount) {
        super.setDimAmount(dimAmount);
        return this;
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // After the fragment is recreated the listener is gone (it cannot be saved).
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(KEY_LAYOUT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT, layoutId);
    }
}
