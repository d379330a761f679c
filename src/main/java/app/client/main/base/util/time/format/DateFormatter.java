package app.client.main.base.util.time.format;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Texts made from dates: the end of a validity period, and the constellation of a birthday.
 */
public class DateFormatter {

    public static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * For each month, the first day that belongs to the next constellation.
     */
    public static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * "有效期至：" and the date, for a close date in Unix seconds.
     */
    public static String format(long closeDateSeconds) {
        return "有效期至：" + TimeUtils.millis2String(closeDateSeconds * 1000L, "yyyy.MM.dd HH:mm");
    }

    public static String formatDate(long closeDateSeconds) {
        return format(closeDateSeconds);
    }

    /**
     * The constellation of a birthday in month (1-12) on day, e.g. 3, 21 gives "白羊座".
     */
    public static String formatMonthDay(int month, int day) {
        if (month < 1 || month > 12) {
            return "";
        }
        return day < CONSTELLATION_START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }
}
