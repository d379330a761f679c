package app.shared.main.core.im.utils.common;

import android.util.Log;

/**
 * Log lines of the call screens, written to the Android log under the caller's tag.
 */
public class LogUtil {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
