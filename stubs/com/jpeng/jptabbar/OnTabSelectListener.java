package com.jpeng.jptabbar;

/** Stand-in for the JPTabBar library (not available here): told which tab was tapped. */
public interface OnTabSelectListener {
    void onTabSelect(int index);
}
