/*
 * Every hasTwo overload ends in the BigDecimal version.
 */
package com.example.qlibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式：保留两位小数（四舍五入）。
 */
public class DecimalUtil {

    public static String hasTwo(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds as the decimal 2.675 to
        // "2.68". A null Double passed to the boxed overload throws NullPointerException.
        return hasTwo(BigDecimal.valueOf(value));
    }

    public static String hasTwo(Double value) {
        return hasTwo(value.doubleValue());
    }

    public static String hasTwo(float value) {
        // Float.toString keeps the short decimal form: 1.005f becomes "1.005" and rounds to
        // "1.01".
        return hasTwo(new BigDecimal(Float.toString(value)));
    }

    public static String hasTwo(Float value) {
        return hasTwo(value.floatValue());
    }

    public static String hasTwo(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两个数字字符串相乘，结果为精确的数字字符串。
     */
    public static String multileNormal(String a, String b) {
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException. The
        // result's scale is the sum of both inputs' scales: "1.5" × "2.25" = "3.375".
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }
}
