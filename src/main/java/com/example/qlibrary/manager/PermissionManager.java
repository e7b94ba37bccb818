/*
 * Checks each permission first, reporting the already granted ones at once. It then adds a
 * headless RequestFragment to the activity and asks it to request the rest together. The
 * fragment's result callback sorts each result into granted, denied, or denied with no rationale,
 * then removes itself.
 */
package com.example.qlibrary.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已授予的权限直接回调 onGranted，其余的一起申请，结果逐个回调。
 * activity 须是 FragmentActivity（申请结果经由一个不显示界面的 Fragment 收回）。
 */
public class PermissionManager {

    private static final String TAG = "qlib_permission_request";
    private static final int REQUEST_CODE = 1;

    public static void requestEach(Activity activity, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // So onGranted can fire synchronously, before this method returns.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                listener.onGranted(permission);
            } else {
                missing.add(permission);
            }
        }
        // With nothing missing, no fragment is added and no system dialog appears.
        if (missing.isEmpty()) {
            return;
        }
        // commitNow attaches the fragment synchronously so the request below runs on an attached
        // fragment; allowing state loss avoids an exception after state is saved.
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public interface PermissionListener {
        void onGranted(String permissionName);

        void onDenied(String permissionName);

        void onDeniedWithNeverAsk(String permissionName);
    }

    /**
     * 接收申请结果后把自己移除。
     */
    public static class RequestFragment extends Fragment {
        private PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (listener != null) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        listener.onGranted(permissions[i]);
                    } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                        listener.onDenied(permissions[i]);
                    } else {
                        listener.onDeniedWithNeverAsk(permissions[i]);
                    }
                }
            }
            // Removes itself whether or not a listener was set.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
