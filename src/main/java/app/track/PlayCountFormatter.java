/*
 * Formats a play count string for display, switching to a "w" (ten-thousands) suffix from 10 000
 * upward.
 */
package app.track;

import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;

public class PlayCountFormatter {

    public static String format(String countStr) {
        // Empty input and the literal text "null" show as "0". Other non-numeric text makes
        // `parseLong` throw `NumberFormatException`.
        if (ObjectUtils.isEmpty(countStr) || countStr.equals("null")) {
            return "0";
        }
        long count = Long.parseLong(countStr);
        if (count <= 9999) {
            return String.valueOf(count);
        }

        // 计算万数部分
        long wan = count / 10000;

        // 如果万数部分 >= 10 → 直接返回整数 w
        if (wan >= 10) {
            // Whole ten-thousands, truncated: 123 456 gives 12, so the result is "12w".
            return wan + "w";
        }

        // 万数部分 < 10 → 精确到 1 位小数（HALF_UP）
        return new BigDecimal(count * 0.0001f).setScale(1, BigDecimal.ROUND_HALF_UP) + "w";
    }

}
