package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the JPTabBar library (not available here): a row of equal-width text tabs, one per
 * title. The selected tab is marked with setSelected(true) and a stronger text colour; tapping a
 * tab selects it and tells the listener.
 */
public class JPTabBar extends LinearLayout {

    private String[] titles = new String[0];
    private OnTabSelectListener listener;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JPTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public JPTabBar setTitles(String... titles) {
        this.titles = titles.clone();
        return this;
    }

    /** Builds the tabs for the titles set last, the first one selected. */
    public JPTabBar generate() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (titles.length > 0) {
            select(0);
        }
        return this;
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        boolean dark = isDark(getBackground());
        int selectedColor = dark ? Color.WHITE : 0xFF2E9BF0;
        int normalColor = dark ? 0xFFB0B0B0 : 0xFF808080;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? selectedColor : normalColor);
        }
    }

    /** Whether the bar's background is a dark colour; no background counts as light. */
    private static boolean isDark(Drawable background) {
        if (!(background instanceof ColorDrawable)) {
            return false;
        }
        int color = ((ColorDrawable) background).getColor();
        if (Color.alpha(color) < 128) {
            return false;
        }
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance < 128;
    }
}
