package app.base.common.util;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Day counts between a formatted time and a server time.
 */
public class DateUtils {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Whole days from now (formatted as "yyyy-MM-dd HH:mm:ss") until expireTime, a server time in
     * seconds since 1970. A part day is dropped: 2 days and 5 hours give 2; a time already past
     * gives 0 or less.
     */
    public static long getDays(String now, long expireTime) {
        long nowMillis = TimeUtils.string2Millis(now, new SimpleDateFormat(TIME_PATTERN, Locale.CHINA));
        return (expireTime * 1000L - nowMillis) / TimeConstants.DAY;
    }
}
