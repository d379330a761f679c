/*
 * Holds the eight VideoRendererEventListener callbacks' default bodies as static methods whose
 * first argument is the listener. Every body is empty, so an implementer overrides only the
 * renderer events it needs and the rest are silently dropped.
 */
package app.player.listeners;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/** Default no-op bodies for {@link VideoRendererEventListener} callbacks. */
public final class VideoRendererListenerDefaults {

  /**
   * Shares its DecoderCounters argument type with onVideoDisabled; the default ignores the
   * counters.
   */
  public static void $default$onVideoEnabled(
      VideoRendererEventListener videoRendererListener, DecoderCounters decoderCounters) {}

  public static void $default$onVideoDecoderInitialized(
      VideoRendererEventListener videoRendererListener,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {}

  public static void $default$onVideoInputFormatChanged(
      VideoRendererEventListener videoRendererListener, Format format) {}

  public static void $default$onRenderedFirstFrame(
      VideoRendererEventListener videoRendererListener, Surface surface) {}

  public static void $default$onVideoDisabled(
      VideoRendererEventListener videoRendererListener, DecoderCounters decoderCounters) {}

  /**
   * count frames dropped over elapsedMs; the default discards both values.
   */
  public static void $default$onDroppedFrames(
      VideoRendererEventListener videoRendererListener, int count, long elapsedMs) {}

  /**
   * Receives a running total of processing offsets in microseconds across frameCount frames; the
   * default discards it.
   */
  public static void $default$onVideoFrameProcessingOffset(
      VideoRendererEventListener videoRendererListener, long totalProcessingOffsetUs, int frameCount) {}

  public static void $default$onVideoSizeChanged(
      VideoRendererEventListener videoRendererListener,
      int width,
      int height,
      int unappliedRotationDegrees,
      float pixelWidthHeightRatio) {}
}
