/*
 * Builds the plain text written for a crash. It starts with key-value lines for the count, the
 * time, whether the crash was uncaught, the app and its version, the device and the Android
 * release. A blank line then separates these from the signature text.
 */
package im.lianliao.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The text of a crash log file. Its first line is "count: N", which CrashSaver reads back to count
 * repeats of the same crash.
 */
class CrashSnapshot {

    static CharSequence snapshot(Context context, boolean uncaught, String timestamp, String signature, int count) {
        StringBuilder sb = new StringBuilder();
        // Keep this line first, because any line added before it moves the count off the first
        // line.
        sb.append("count: ").append(count).append('\n');
        sb.append("time: ").append(timestamp).append('\n');
        sb.append("uncaught: ").append(uncaught).append('\n');
        sb.append("app: ").append(context.getPackageName()).append(' ').append(versionOf(context)).append('\n');
        sb.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append('\n');
        sb.append(signature);
        return sb;
    }

    private static String versionOf(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName 2.1 with versionCode 21 gives 2.1(21). Any failure, such as
            // a missing package, yields unknown, so the snapshot is still built.
            return info.versionName + "(" + info.versionCode + ")";
        } catch (Exception e) {
            return "unknown";
        }
    }
}
