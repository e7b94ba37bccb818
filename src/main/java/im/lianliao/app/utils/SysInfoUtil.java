package im.lianliao.app.utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public class SysInfoUtil {

    /**
     * The device model, for example "Pixel 4"; sent at login as the phone model.
     */
    public static String getSystemModel() {
        // Set by the maker, so it may hold spaces and differ between builds of the same phone.
        return Build.MODEL;
    }
}
