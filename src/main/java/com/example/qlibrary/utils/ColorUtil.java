/*
 * Resolves a color resource through ContextCompat, taking the resource id as the first argument.
 */
package com.example.qlibrary.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtil {

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
