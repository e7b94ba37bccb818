// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple:bga-swipebacklayout), which no
// registry serves here: forward/backward start and finish activities; no swipe gesture, and the
// transition is the platform's plain fade.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {

    private final Activity mActivity;
    private final Delegate mDelegate;

    /**
     * Called once by the Application. The list names views that would fight the swipe gesture;
     * without a gesture there is nothing to do with it.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    /** Opens the activity of the given class. */
    public void forward(Class<?> cls) {
        forward(new Intent(mActivity, cls));
    }

    public void forward(Intent intent) {
        mActivity.startActivity(intent);
        executeForwardAnim(mActivity);
    }

    public void forward(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
        executeForwardAnim(mActivity);
    }

    /** Opens the activity and closes the current one. */
    public void forwardAndFinish(Class<?> cls) {
        forwardAndFinish(new Intent(mActivity, cls));
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        mActivity.finish();
    }

    /** Closes the current activity, back to the one below it. */
    public void backward() {
        mActivity.finish();
        executeBackwardAnim(mActivity);
    }

    /** Opens the given activity as the way back and closes the current one. */
    public void backwardAndFinish(Class<?> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
        mActivity.finish();
        executeBackwardAnim(mActivity);
    }

    public static void executeForwardAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Implemented by the activity that owns the helper. */
    public interface Delegate {
        /** Whether the activity may be closed by swiping; kept for the owner, there is no gesture. */
        boolean isSupportSwipeBack();
    }
}
