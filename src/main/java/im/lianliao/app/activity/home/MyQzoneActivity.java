/*
 * Another page with only a back button. start() opens it from an activity and runs the forward
 * slide that pairs with the backward slide used on back.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class MyQzoneActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_my_qzone;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    public static void start(Activity activity) {
        // No extras are passed, and init reads nothing from the intent.
        Intent intent = new Intent(activity, MyQzoneActivity.class);
        activity.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }
}
