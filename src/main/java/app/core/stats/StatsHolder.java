package app.core.stats;

import android.app.Application;

import app.stats.db.StatsDbHelper;

/**
 * Sets up the stats log store once the application exists, so the reporters' DAOs share one
 * database helper bound to the application context.
 */
public class StatsHolder {

    private static final StatsHolder INSTANCE = new StatsHolder();

    public static StatsHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        StatsDbHelper.getInstance(application);
    }
}
