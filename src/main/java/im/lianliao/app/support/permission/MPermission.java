/*
 * Asks Android for runtime permissions and reports the outcome by calling, through reflection, the
 * activity's method whose annotation carries the request code. A caller builds a request with
 * with, setRequestCode and permissions, then calls request. The framework's answer comes back
 * through the static onRequestPermissionsResult, which keeps no state and needs only the activity
 * and the code. Below API 23 every permission counts as granted, so the granted method runs at
 * once.
 */
package im.lianliao.app.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import im.lianliao.app.support.permission.annotation.OnMPermissionDenied;
import im.lianliao.app.support.permission.annotation.OnMPermissionGranted;
import im.lianliao.app.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The result goes to the activity's methods annotated with
 * {@link OnMPermissionGranted}, {@link OnMPermissionDenied} or {@link OnMPermissionNeverAskAgain}
 * whose value is the request code. The activity must pass its onRequestPermissionsResult on to
 * {@link #onRequestPermissionsResult}.
 */
public class MPermission {

    private final Activity activity;
    private int requestCode;
    /**
     * Starts empty, so request with no permissions set finds nothing missing and calls the granted
     * method.
     */
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Asks for the permissions not yet granted; when all are granted already the granted method
     * runs at once.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        // checkSelfPermission exists only from API 23; on older versions the list stays empty and
        // the granted branch is taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            // Only the missing permissions are asked for, and no method is called here; the result
            // arrives later through onRequestPermissionsResult.
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean neverAskAgain = false;
        boolean denied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // A denied permission whose rationale the system will no longer show marks the
                // whole result as never-ask-again, even if the other permissions were only denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // An empty result means the request was interrupted: nothing was granted.
        if (grantResults.length == 0) {
            denied = true;
        }
        if (!denied) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else if (neverAskAgain) {
            invoke(activity, OnMPermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    private static void invoke(Activity activity, Class<? extends Annotation> type, int requestCode) {
        // Walks from the activity's own class up to, but not including, Activity, so annotated
        // methods in base classes are found. The first match ends the search, so a subclass method
        // shadows a base method with the same code.
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || valueOf(annotation) != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    // The method is called with no arguments; an exception from the call is only
                    // logged, and the search still ends.
                    method.invoke(activity);
                } catch (Exception e) {
                    Log.e("MPermission", "cannot call " + method.getName(), e);
                }
                return;
            }
        }
    }

    private static int valueOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        } else if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
