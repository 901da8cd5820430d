package com.aspsine.swipetoloadlayout;

/** Stand-in for the SwipeToLoadLayout library (not available here): told when a pull down asks for a refresh. */
public interface OnRefreshListener {
    void onRefresh();
}
