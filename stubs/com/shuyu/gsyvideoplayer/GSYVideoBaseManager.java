// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by the registry: a video
// manager. It owns one media engine (getPlayManager()), plays one URL at a time for the player
// view registered as its listener, and tells that view when the media is prepared or fails.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected Handler mainHandler;
    protected IPlayerManager playerManager;
    private WeakReference<GSYMediaPlayerListener> listener;

    /** Sets the manager up; subclasses call it from their constructor. */
    protected void init() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The media engine a new playback uses. */
    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }

    /** Gives the manager the context that android.resource:// (raw resource) URLs are opened with. */
    public void enableRawPlay(Context context) {
        initContext(context);
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener != null ? listener.get() : null;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener != null ? new WeakReference<>(listener) : null;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath) {
        releaseMediaPlayer();
        if (TextUtils.isEmpty(url)) {
            mainHandler.post(() -> {
                GSYMediaPlayerListener target = listener();
                if (target != null) {
                    target.onError(-1, 0);
                }
            });
            return;
        }
        IPlayerManager manager = getPlayManager();
        manager.initVideoPlayer(context, url, mapHeadData, loop);
        playerManager = manager;
        mainHandler.post(() -> {
            GSYMediaPlayerListener target = listener();
            if (playerManager == manager && target != null) {
                target.onPrepared();
            }
        });
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) {
            playerManager.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }
}
