/*
 * Callbacks for player controls: retry with a screen mode, back, and full-screen.
 */
package com.fennovo.bunnysabc.videoplayer.listener;

public interface OnVideoControlListener {
    void onRetry(int screenMode);
    void onBack();

    void onFullScreen();
}
