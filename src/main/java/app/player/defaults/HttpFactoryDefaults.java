/*
 * Supplies a static default for HttpDataSource.Factory.createDataSource that delegates to the
 * factory's own no-argument createDataSource.
 */
package app.player.defaults;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Default method bodies for {@link HttpDataSource.Factory}.
 */
public final class HttpFactoryDefaults {

  public static DataSource $default$createDataSource(HttpDataSource.Factory factory) {
    return factory.createDataSource();
  }
}
