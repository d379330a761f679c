// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener), not served by the registry:
// what a video manager tells the player view it is playing for.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** Playback was stopped and released (another player took over, or all were released). */
    void onCompletion();

    void onError(int what, int extra);
}
