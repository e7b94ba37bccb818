/*
 * Shows the user agreement layout with nothing to set up in init; its only handler, on the iv_back
 * view, calls the swipe-back helper's backward.
 */
package im.lianliao.app.activity.secure;

import android.os.Bundle;

import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
