/*
 * Supplies the default Resolver.resolveReportedUri body, which reports the given uri unchanged.
 */
package app.player.defaults;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Default method bodies for {@link ResolvingDataSource.Resolver}.
 */
public final class ResolverDefaults {

  public static Uri $default$resolveReportedUri(ResolvingDataSource.Resolver resolver, Uri uri) {
    return uri;
  }
}
