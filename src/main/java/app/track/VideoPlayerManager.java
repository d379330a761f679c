/*
 * Keeps one player manager per string key, so several video players can run independently, each
 * backed by an Ijk player.
 */
package app.track;

import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerManager extends GSYVideoBaseManager {

    /**
     * Entries are never removed, so a key keeps the same manager after `releaseInstance`.
     */
    public static Map<String, VideoPlayerManager> instances = new HashMap<>();

    public VideoPlayerManager() {
        init();
    }

    /**
     * Synchronized, so concurrent callers with the same key share one instance. An empty or null
     * key throws.
     */
    public synchronized static VideoPlayerManager getInstance(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        VideoPlayerManager gsyVideoManager = instances.get(key);
        if (gsyVideoManager == null) {
            gsyVideoManager = new VideoPlayerManager();
            instances.put(key, gsyVideoManager);
        }
        return gsyVideoManager;
    }

    /**
     * Looks the manager up by key, creating it if absent. It reports completion to the current
     * listener, if any, then releases the media player.
     */
    public static void releaseInstance(String key) {
        if (VideoPlayerManager.getInstance(key).listener() != null) {
            VideoPlayerManager.getInstance(key).listener().onCompletion();
        }
        VideoPlayerManager.getInstance(key).releaseMediaPlayer();
    }

    @Override
    public IPlayerManager getPlayManager() {
        // Returns a new Ijk player manager on every call.
        return new IjkPlayerManager();
    }

}
