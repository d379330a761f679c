/*
 * Holds one shared VideoPlayView; releaseView has the given view take over from it, then clears
 * it.
 */
package app.media;

import com.lanrorex.bubble.core.media.VideoPlayView;

public class VideoPlayHolder {
    public static VideoPlayView currentView;

    public static void releaseView(VideoPlayView view) {
        if (currentView != null) {
            view.takeOverFrom(currentView);
            currentView = null;
        }
    }
}
