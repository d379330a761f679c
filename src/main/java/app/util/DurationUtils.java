package app.util;

import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text for durations, server times and amounts.
 */
public class DurationUtils {

    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Minutes and seconds, minutes not capped: 75 gives "01:15", 3725 gives "62:05".
     */
    public static String formatSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A duration in seconds: "mm:ss" under an hour, "HH:mm:ss" from an hour on.
     */
    public static String formatDuration(int seconds) {
        return formatDuration((long) seconds);
    }

    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * The running time of a call; a negative value (no timer) shows as "00:00".
     */
    public static String format(int seconds) {
        return formatDuration(seconds);
    }

    /**
     * A server time in seconds since 1970 as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long seconds) {
        return TimeUtils.millis2String(seconds * 1000L, TIME_PATTERN);
    }

    /**
     * A server time kept as text: a number of seconds is formatted, any other text (already a
     * date) is shown as it is.
     */
    public static String formatTime(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * A coin amount: below 10000 as it is, from 10000 on in 万 with one decimal
     * ("123456" gives "12.3万").
     */
    public static String formatAmount(String amount) {
        if (amount == null || amount.isEmpty()) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(amount.trim());
            if (value.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
                return value.stripTrailingZeros().toPlainString();
            }
            return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                    .stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
