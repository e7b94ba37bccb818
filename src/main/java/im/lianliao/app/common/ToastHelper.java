package im.lianliao.app.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, shown with the application context so that a closing screen does not cut them.
 */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        // The string is resolved through the given context, which must not be null.
        showToast(context, context.getString(resId));
    }
}
