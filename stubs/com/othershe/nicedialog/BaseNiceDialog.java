package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the NiceDialog library (not available here): a dialog fragment that shows the
 * layout intLayoutId(), lets convertView() fill it in, and sizes its window to the screen width
 * less a margin on each side, with no title and the given dim behind it.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private static final String KEY_MARGIN = "nice_margin";
    private static final String KEY_DIM = "nice_dim";
    private static final String KEY_OUT_CANCEL = "nice_out_cancel";

    private int marginDp;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    public BaseNiceDialog setMargin(int marginDp) {
        this.marginDp = marginDp;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** Whether a touch outside the dialog or the back key cancels it. */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        show(manager, getClass().getName());
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            marginDp = savedInstanceState.getInt(KEY_MARGIN);
            dimAmount = savedInstanceState.getFloat(KEY_DIM);
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(outCancel);
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        // The layout draws its own background; the default one would add insets to the width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int margin = (int) (marginDp * getResources().getDisplayMetrics().density + 0.5f);
        params.width = getResources().getDisplayMetrics().widthPixels - 2 * margin;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MARGIN, marginDp);
        outState.putFloat(KEY_DIM, dimAmount);
        outState.putBoolean(KEY_OUT_CANCEL, outCancel);
    }
}
