/*
 * Implements every OnVideoControlListener callback as empty, so a subclass overrides only the
 * callbacks it needs.
 */
package com.fennovo.bunnysabc.videoplayer.listener;

public class SimpleOnVideoControlListener implements OnVideoControlListener {
    @Override
    public void onRetry(int screenMode) {
    }

    @Override
    public void onBack() {
    }
    @Override
    public void onFullScreen() {
    }
}
