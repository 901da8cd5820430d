/*
 * Receives MediaPlayer events (prepared, size change, completion, buffering percent, error codes),
 * plus loading changes as a boolean and state changes as an int code.
 */
package com.fennovo.bunnysabc.videoplayer.listener;

import android.media.MediaPlayer;

public interface PlayerCallback {
    void onPrepared(MediaPlayer mp);

    void onVideoSizeChanged(MediaPlayer mp, int width, int height);

    void onCompletion(MediaPlayer mp);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onError(MediaPlayer mp, int what, int extra);

    void onLoadingChanged(boolean isLoading);

    void onStateChanged(int state);
}
