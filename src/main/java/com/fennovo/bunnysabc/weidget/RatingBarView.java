package com.fennovo.bunnysabc.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级显示
 */
public class RatingBarView extends RatingBar {

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows count filled stars. The framework RatingBar draws its stars without animation, so
     * animate has no effect.
     */
    public void setStar(int count, boolean animate) {
        setRating(count);
    }
}
