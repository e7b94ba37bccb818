/*
 * Shows another user's space page, which only has a back action; start opens it from an activity
 * and plays the swipe-back forward animation.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

/**
 * 别人的空间
 */
public class HesQzoneActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_hes_qzone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HesQzoneActivity.class);
        activity.startActivity(intent);
        // The forward animation is started after startActivity so the transition applies to the
        // screen that was just launched.
        BGASwipeBackHelper.executeForwardAnim(activity);
    }
}
