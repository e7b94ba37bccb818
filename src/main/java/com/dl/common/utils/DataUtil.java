package com.dl.common.utils;

/**
 * Masks personal data for display.
 */
public class DataUtil {

    /** Keeps the last character of the name: "张三丰" becomes "**丰". */
    public static String hideChineseName(String name) {
        // Null and single-character names are returned unchanged.
        if (name == null || name.length() < 2) {
            return name;
        }
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    /** Keeps the first and last four characters of the ID card number. */
    public static String hideIdCard(String idCard) {
        // Eight characters or fewer come back unchanged. An 18-character number becomes its first
        // 4 characters, 10 stars, then its last 4.
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        return idCard.substring(0, 4) + stars(idCard.length() - 8) + idCard.substring(idCard.length() - 4);
    }

    /** Hides the five middle digits of an 11-digit phone number: "13812345678" becomes "138*****678". */
    public static String hideMobilePhone5(String phone) {
        // Input shorter than 11 comes back unchanged. Longer input keeps everything from index 8
        // on.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + stars(5) + phone.substring(8);
    }

    /**
     * A count of 0 or less gives "".
     */
    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
