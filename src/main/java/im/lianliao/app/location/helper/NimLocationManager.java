package im.lianliao.app.location.helper;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Listener for an AMapLocationClient: passes each good fix to the callback on the activity's UI
 * thread; a failed fix (non-zero error code) is only logged, so the caller keeps its last location.
 */
public class NimLocationManager implements AMapLocationListener {
    private static final String TAG = "NimLocationManager";

    private final Activity mActivity;
    private final NimLocationListener mListener;

    public NimLocationManager(Activity activity, NimLocationListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix, or any error code other than LOCATION_SUCCESS, ends here, so the listener
        // only ever receives successful locations.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            Log.w(TAG, "定位失败: " + (location == null ? "null" : location.getErrorCode() + " " + location.getErrorInfo()));
            return;
        }
        // Delivery is posted to the UI thread so the listener can touch views. The finishing check
        // drops the update if the activity started closing before the post ran.
        mActivity.runOnUiThread(() -> {
            if (!mActivity.isFinishing()) {
                mListener.onLocationChanged(location);
            }
        });
    }

    public interface NimLocationListener {
        void onLocationChanged(AMapLocation location);
    }
}
