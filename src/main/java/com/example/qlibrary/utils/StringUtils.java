/*
 * Null-tolerant string checks for emptiness, for the presence of CJK ideographs, and for all-digit
 * content.
 */
package com.example.qlibrary.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Matches one character from U+4E00 to U+9FA5; find succeeds on the first such character
     * anywhere in the string.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 是否含有汉字。
     */
    public static boolean isContainChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    /**
     * 是否全是数字（空字符串不算）。
     */
    public static boolean isAllNumber(String s) {
        // Without flags, Java's \d matches only ASCII 0-9, and matches needs the whole string to
        // fit: "123" gives true, "12a" and "" give false.
        return s != null && s.matches("\\d+");
    }
}
