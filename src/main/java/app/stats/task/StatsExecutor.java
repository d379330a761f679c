/*
 * Runs stats tasks one at a time, in posting order, on one background HandlerThread started on
 * first use.
 */
package app.stats.task;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 日志相关数据上报
 */
public class StatsExecutor {
    public static final HandlerThread thread;

    static {
        thread = new HandlerThread("saveAppStatisticsLog");
    }

    public static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (StatsExecutor.class) {
                if (handler == null) {
                    // start must run once and before getLooper; the double check under the lock
                    // ensures both.
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public static void post2(Runnable task) {
        getHandler().post(task);
    }
}
