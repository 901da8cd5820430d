package com.fennovo.bunnysabc.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Fades a view (e.g. a title bar) in as the content scrolls: alpha 0 at the top, 1 once the
 * content has scrolled by the height of the height view.
 */
public class FadingScrollView extends ScrollView {

    private View mFadingView;
    private View mFadingHeightView;

    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFadingView(View view) {
        this.mFadingView = view;
    }

    public void setFadingHeightView(View view) {
        this.mFadingHeightView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mFadingView == null || mFadingHeightView == null) {
            return;
        }
        // A height view not laid out yet (height 0) counts as 1 px, so any scroll shows the view.
        float alpha = (float) t / Math.max(1, mFadingHeightView.getHeight());
        mFadingView.setAlpha(Math.max(0f, Math.min(1f, alpha)));
    }
}
