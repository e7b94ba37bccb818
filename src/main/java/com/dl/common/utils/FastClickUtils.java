package com.dl.common.utils;

import android.os.SystemClock;

/**
 * des:快速点击
 */
public class FastClickUtils {
    private static long lastClickTime;
    /**
     * 两次点击按钮之间的点击间隔不能少于600毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 600;

    /**
     * Returns true when the click is allowed, that is, at least 600 ms after the
     * previous call.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = SystemClock.uptimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated on every call, even a rejected one, so steady rapid tapping keeps returning
        // false.
        lastClickTime = curClickTime;
        return flag;
    }

}
