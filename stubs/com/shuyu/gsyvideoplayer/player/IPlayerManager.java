// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player), not served by the registry: the
// media engine a video manager drives.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import java.util.Map;

public interface IPlayerManager {
    void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping);

    void start();

    void pause();

    void release();

    void seekTo(long position);

    long getCurrentPosition();

    /** Duration in milliseconds, 0 while unknown. */
    long getDuration();
}
