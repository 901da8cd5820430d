package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeToLoadLayout library (not available here): wraps one scrolling child.
 * A vertical drag that starts with the child at its top and pulls down further than
 * TRIGGER_DP sets refreshing and calls onRefresh() on release; one that starts with the child at
 * its bottom and pulls up that far sets loadingMore and calls onLoadMore(). The state stays on
 * until the app clears it. Other touches reach the child as usual.
 */
public class SwipeToLoadLayout extends FrameLayout {

    /** How far (in dp) a pull must go before release triggers it. */
    private static final int TRIGGER_DP = 60;

    private static final int NONE = 0;
    private static final int REFRESH = 1;
    private static final int LOAD_MORE = 2;

    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    private float downX;
    private float downY;
    /** Whether this gesture has been judged yet (pull or not). */
    private boolean decided;
    private int pull = NONE;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    // Watched here rather than in onInterceptTouchEvent, so a child that asks its parents not to
    // intercept (a ScrollView that starts dragging) cannot hide the pull from this layout.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                decided = false;
                pull = NONE;
                super.dispatchTouchEvent(ev);
                // Keep receiving this gesture even when no child took the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                decide(ev);
                if (pull != NONE) {
                    drag(ev.getY() - downY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                decide(ev);
                if (pull != NONE) {
                    release(ev.getY() - downY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pull != NONE) {
                    release(0);
                    return true;
                }
                break;
            default:
                if (pull != NONE) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Once the finger has moved past the touch slop, judges whether this gesture is a pull. */
    private void decide(MotionEvent ev) {
        if (decided || getChildCount() == 0) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
            return;
        }
        decided = true;
        if (refreshing || loadingMore || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        View target = getChildAt(0);
        if (dy > 0 && refreshListener != null && !target.canScrollVertically(-1)) {
            pull = REFRESH;
        } else if (dy < 0 && loadMoreListener != null && !target.canScrollVertically(1)) {
            pull = LOAD_MORE;
        }
        if (pull != NONE) {
            // The children lose the gesture, so a pressed item is not clicked.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
    }

    /** The visual cue: the child follows the finger at half the distance. */
    private void drag(float dy) {
        float offset = pull == REFRESH ? Math.max(dy, 0) : Math.min(dy, 0);
        getChildAt(0).setTranslationY(offset / 2);
    }

    private void release(float dy) {
        int kind = pull;
        pull = NONE;
        getChildAt(0).animate().translationY(0).setDuration(200).start();
        if (kind == REFRESH && dy > triggerDistance) {
            refreshing = true;
            refreshListener.onRefresh();
        } else if (kind == LOAD_MORE && -dy > triggerDistance) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }
}
