package com.fennovo.bunnysabc.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh and pull-up load more.
 * <p>
 * The header row is added here, so list positions are one ahead of adapter indexes (position 1 is
 * item 0). Pulled down at the top, the header opens at half the finger's distance; released once
 * it is fully open, onRefresh() is called and no new pull starts until complete().
 */
public class RefreshListView extends ListView {

    /** setListViewMode bit: pull down at the top to refresh. */
    public static final int MODE_REFRESH = 1;
    /** setListViewMode bit: drag up and release with the last row showing to load more. */
    public static final int MODE_LOAD_MORE = 2;

    private static final int STATE_DONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnRefreshListener mOnRefreshListener;
    private int mMode;
    private int mState = STATE_DONE;
    private boolean mLoading;

    private TextView mHeaderText;
    /** Height of the open header, also the pull needed to refresh. */
    private int mHeaderHeight;
    /** y of ACTION_DOWN. */
    private float mDownY;
    /** y where the pull started: the down point, or where the list reached its top. */
    private float mPullStartY;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeader(context);
    }

    private void initHeader(Context context) {
        mHeaderHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setText("下拉刷新");
        // The text sits in a frame so its height can be set to 0 to hide it; a list row given
        // height 0 would be measured to wrap its content instead.
        FrameLayout header = new FrameLayout(context);
        header.addView(mHeaderText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so the header itself never reports an item click.
        addHeaderView(header, null, false);
        // The opening header shows the pull; the edge glow is not wanted as well.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * mode is a sum of MODE_REFRESH (1) and MODE_LOAD_MORE (2); 0 turns both off.
     */
    public void setListViewMode(int mode) {
        this.mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mOnRefreshListener = listener;
    }

    /**
     * Ends refreshing or loading: the header closes and a new pull or load can start.
     */
    public void complete() {
        mLoading = false;
        if (mState == STATE_REFRESHING) {
            mState = STATE_DONE;
            mHeaderText.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    /**
     * Pulls are tracked here rather than in onTouchEvent because this sees every event, also those
     * that an item view took. Every event still goes on to the ListView, which scrolls and clicks
     * as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mPullStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                updatePull(y);
                break;
            case MotionEvent.ACTION_UP:
                updatePull(y);
                if (mState == STATE_RELEASE) {
                    startRefresh();
                } else if (mState == STATE_PULL) {
                    resetHeader();
                }
                if ((mMode & MODE_LOAD_MORE) != 0 && !mLoading && y < mDownY
                        && getLastVisiblePosition() == getCount() - 1) {
                    mLoading = true;
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onLoadMore();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL || mState == STATE_RELEASE) {
                    resetHeader();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updatePull(float y) {
        if ((mMode & MODE_REFRESH) == 0 || mState == STATE_REFRESHING) {
            return;
        }
        if (getFirstVisiblePosition() != 0) {
            // Still scrolling the list; the pull is measured from where it reaches the top.
            mPullStartY = y;
            return;
        }
        int pull = (int) ((y - mPullStartY) / 2);
        if (pull > 0) {
            mState = pull >= mHeaderHeight ? STATE_RELEASE : STATE_PULL;
            mHeaderText.setText(mState == STATE_RELEASE ? "松开刷新" : "下拉刷新");
            setHeaderHeight(pull);
        } else if (mState != STATE_DONE) {
            resetHeader();
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeaderText.setText("正在刷新…");
        setHeaderHeight(mHeaderHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void resetHeader() {
        mState = STATE_DONE;
        mHeaderText.setText("下拉刷新");
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderText.getLayoutParams();
        lp.height = height;
        mHeaderText.setLayoutParams(lp);
    }
}
