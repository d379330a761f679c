package app.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * Start-up trace log, under one tag; it follows LogUtils' log switch.
 */
public class Logger {

    public static final String TAG = "AppTrace";

    public static void log(String msg) {
        LogUtils.dTag(TAG, msg);
    }
}
