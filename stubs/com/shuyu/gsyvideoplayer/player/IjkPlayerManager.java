// Stand-in for GSYVideoPlayer's IJK engine (com.shuyu.gsyvideoplayer.player), not served by the
// registry. IJK is a native decoder; this one is headless: it keeps the play state and the play
// position (advancing with the clock while playing) but decodes nothing, so the duration stays
// unknown (0) and playback never ends by itself (looping makes no difference).
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;

public class IjkPlayerManager implements IPlayerManager {
    private String url;
    private boolean playing;
    private long position;
    private long startedAt;

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping) {
        this.url = url;
        this.playing = false;
        this.position = 0;
    }

    @Override
    public void start() {
        if (url != null && !playing) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        pause();
        position = 0;
    }

    @Override
    public void release() {
        stop();
        url = null;
    }

    @Override
    public void seekTo(long position) {
        this.position = Math.max(0, position);
        if (playing) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long getCurrentPosition() {
        return playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
    }

    @Override
    public long getDuration() {
        return 0;
    }
}
