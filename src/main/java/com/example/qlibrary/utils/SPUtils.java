/*
 * Static helpers over named SharedPreferences files opened in MODE_PRIVATE. init stores the
 * application context that every read and write reaches through sp, so any call before init throws
 * IllegalStateException.
 */
package com.example.qlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，第一个参数是文件名。用之前由 Application 调一次 {@link #init(Context)}。
 */
public class SPUtils {

    private static Context sContext;

    public static void init(Context context) {
        // The application context is kept, so this static field does not hold on to an Activity.
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(String fileName) {
        if (sContext == null) {
            throw new IllegalStateException("SPUtils.init(Context) has not been called");
        }
        return sContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putStringValue(String fileName, String key, String value) {
        // apply writes to disk asynchronously, but the next read sees the new value at once.
        sp(fileName).edit().putString(key, value).apply();
    }

    public static String getStringValue(String fileName, String key, String defValue) {
        return sp(fileName).getString(key, defValue);
    }

    public static void putIntValue(String fileName, String key, int value) {
        sp(fileName).edit().putInt(key, value).apply();
    }

    public static int getIntValue(String fileName, String key, int defValue) {
        // The typed getters throw ClassCastException when the key holds a value of another type.
        return sp(fileName).getInt(key, defValue);
    }

    public static void putFloatValue(String fileName, String key, float value) {
        sp(fileName).edit().putFloat(key, value).apply();
    }

    public static float getFloatValue(String fileName, String key, float defValue) {
        return sp(fileName).getFloat(key, defValue);
    }

    public static void putBooleanValue(String fileName, String key, boolean value) {
        sp(fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(String fileName, String key, boolean defValue) {
        return sp(fileName).getBoolean(key, defValue);
    }

    public static void removeData(String fileName, String key) {
        // Removing a key that is not present changes nothing.
        sp(fileName).edit().remove(key).apply();
    }
}
