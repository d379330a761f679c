package app.player.defaults.datasource;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Utility methods for {@link DataSpec}.
 */
public final class DataSpecUtils {

  /** Returns the key of the {@code dataSpec}, or its uri if it has no key. */
  public static String getKey(DataSpec dataSpec) {
    // Specs without a key share a key whenever their uris are equal.
    String key = dataSpec.key;
    return key != null ? key : dataSpec.uri.toString();
  }
}
