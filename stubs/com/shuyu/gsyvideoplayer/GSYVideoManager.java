// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by the registry: the shared
// video manager most player views play through, with the app-wide release and the back-from-
// full-screen helper.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager videoManager;

    private GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops the shared manager's playback: its player view hears onCompletion, then the media is released. */
    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    /** Leaves full screen if a player is shown full screen in context's activity; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = content != null ? content.findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID) : null;
        if (full instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
