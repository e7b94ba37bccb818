/*
 * Turns timestamps into dates formatted with Locale.CHINA in the device's default time zone.
 * String inputs go through format, which decides between seconds and milliseconds.
 */
package com.example.qlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转日期文字。字符串形式的时间戳可以是秒（不超过 10 位）或毫秒；不是数字的字符串原样返回。
 */
public class DateUtil {

    /**
     * 时间戳 → "yyyy-MM-dd"。
     */
    public static String time2date(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 时间戳 → "yyyy-MM-dd HH:mm"。
     */
    public static String timedate(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 毫秒 → "yyyy-MM-dd"。
     */
    public static String getStringData(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        String s = time.trim();
        // Blank or non-digit input comes back trimmed but unformatted; a leading minus sign also
        // fails \d+.
        if (s.isEmpty() || !s.matches("\\d+")) {
            return s;
        }
        long value = Long.parseLong(s);
        // Up to 10 digits are read as seconds, so "1700000000" becomes 1700000000000 ms; longer
        // strings are treated as milliseconds already. A digit string beyond the long range makes
        // parseLong throw NumberFormatException.
        long millis = s.length() <= 10 ? value * 1000 : value;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
