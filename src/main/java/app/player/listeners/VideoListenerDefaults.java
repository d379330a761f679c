/*
 * Holds the three VideoListener callbacks' default bodies as static methods whose first argument
 * is the listener; each is empty, so an implementer overrides only the events it handles.
 */
package app.player.listeners;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Default no-op bodies for {@link VideoListener} callbacks.
 */
public final class VideoListenerDefaults {

  public static void $default$onVideoSizeChanged(
      VideoListener videoListener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

  public static void $default$onRenderedFirstFrame(VideoListener videoListener) {}

  public static void $default$onSurfaceSizeChanged(VideoListener videoListener, int width, int height) {}
}
