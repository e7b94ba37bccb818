package com.dl.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts without a Context: the Application calls init once with its context. Callable from
 * the main thread or any thread that has a Looper.
 */
public class ToastUtil {
    /**
     * This is the application context, so holding it statically keeps no screen alive.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** A warning or error for the user. */
    public static void warn(String msg) {
        // init must have run first, because sContext is null until then.
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    /** A plain notice. */
    public static void normal(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
