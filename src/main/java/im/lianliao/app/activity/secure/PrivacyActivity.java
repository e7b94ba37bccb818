/*
 * Shows the activity_privacy layout and goes back when the iv_back icon is clicked.
 */
package im.lianliao.app.activity.secure;

import android.os.Bundle;

import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Takes no View argument because only one view is bound to it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
