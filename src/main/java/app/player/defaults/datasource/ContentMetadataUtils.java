package app.player.defaults.datasource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

/**
 * Utility methods for {@link ContentMetadata}.
 */
public final class ContentMetadataUtils {

  /** Returns the content length defined by {@code metadata} or -1 if unset. */
  public static long getLength(ContentMetadata metadata) {
    // -1 means the length is unknown, so check before using it as a size.
    return metadata.get("exo_len", -1L);
  }

  /** Returns the redirected uri defined by {@code metadata} or null if unset. */
  public static @Nullable
  Uri getRedirectUri(ContentMetadata metadata) {
    String stringUri = metadata.get("exo_redir", (String) null);
    // The null check keeps a missing entry from reaching Uri.parse.
    return stringUri != null ? Uri.parse(stringUri) : null;
  }
}
