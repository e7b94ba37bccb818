/*
 * Reads the status bar height from the framework's status_bar_height dimension resource.
 */
package com.example.qlibrary.utils;

import android.app.Activity;
import android.content.res.Resources;

public class ActivityUtil {

    /**
     * 状态栏高度（像素），取不到时为 0。
     */
    public static int calcStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the platform has no such resource, which yields 0 pixels.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
