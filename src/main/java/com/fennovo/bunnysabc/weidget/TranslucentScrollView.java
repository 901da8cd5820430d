package com.fennovo.bunnysabc.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Reports an alpha of 0 to 255 while scrolling: 0 at the top, 255 once the content has scrolled by
 * the height of the header, the first child of the scroll content.
 */
public class TranslucentScrollView extends ScrollView {

    public interface TranslucentChangedListener {
        void onTranslucentChanged(int transAlpha);
    }

    private TranslucentChangedListener mTranslucentChangedListener;

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener listener) {
        this.mTranslucentChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mTranslucentChangedListener == null) {
            return;
        }
        int headerHeight = 0;
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            headerHeight = ((ViewGroup) content).getChildAt(0).getHeight();
        }
        // Without a measured header (height 0), any scroll gives 255.
        int transAlpha = Math.max(0, t) * 255 / Math.max(1, headerHeight);
        mTranslucentChangedListener.onTranslucentChanged(Math.min(255, transAlpha));
    }
}
