/*
 * Shows the "about us" screen: init colours the status bar and writes the installed version name,
 * the back icon returns through the swipe-back helper, and two entries open the user agreement and
 * the privacy screens.
 */
package im.lianliao.app.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.example.qlibrary.utils.AppUtil;
import com.gyf.immersionbar.ImmersionBar;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.PrivacyActivity;
import im.lianliao.app.activity.secure.UserAgreementActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.current_version_num)
    TextView tvCurrent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setStatusBars();
        // The label and the version name are joined with no separator, so a version name of
        // "1.2.0" is shown as "当前版本号1.2.0".
        tvCurrent.setText("当前版本号"+AppUtil.getVersionName(this));

    }

    private void setStatusBars() {
        // Gives the status bar the screen's colour with light text, and fitsSystemWindows(true)
        // keeps the layout below the status bar instead of under it.
        ImmersionBar.with(this)
                .statusBarColor(R.color._1678FF)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * Both ids share one handler; a click from any other id reaches the switch and does nothing,
     * so a new entry needs both an id here and a case below.
     */
    @OnClick({R.id.user_agement, R.id.user_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_agement:
                mSwipeBackHelper.forward(UserAgreementActivity.class);
                break;
            case R.id.user_privacy:
                mSwipeBackHelper.forward(PrivacyActivity.class);
                break;
        }
    }


}
