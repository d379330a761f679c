// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base), not served by the registry:
// what a player view asks of the video manager that plays for it.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();
}
