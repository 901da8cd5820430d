package com.aspsine.swipetoloadlayout;

/** Stand-in for the SwipeToLoadLayout library (not available here): told when a pull up asks for more items. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
