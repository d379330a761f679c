/*
 * Supplies the default DataSource.getResponseHeaders body as a static method, returning an empty
 * immutable map.
 */
package app.player.defaults;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * Default method bodies for {@link DataSource}.
 */
public final class DataSourceDefaults {

  public static Map $default$getResponseHeaders(DataSource dataSource) {
    return Collections.emptyMap();
  }
}
