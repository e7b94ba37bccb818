/*
 * A page whose only behaviour is the back button, which slides the page away through the
 * swipe-back helper; init does no setup.
 */
package im.lianliao.app.activity.home;

import android.os.Bundle;

import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class MyMessageActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_my_mssage;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
