/*
 * Settings menu screen. One click handler maps six view ids to moving back, opening the privacy,
 * account, help or about-us screens, or asking before logging out. The logout path starts
 * NewHomeActivity with a quit flag and closes this screen.
 */
package im.lianliao.app.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.example.qlibrary.dialog.DialogUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.AboutUsActivity;
import im.lianliao.app.activity.home.NewHomeActivity;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * These six ids are the same six that SettingActivity_ViewBinding attaches listeners to; a
     * clicked id with no case in the switch below is silently ignored.
     */
    @OnClick({R.id.tv_back, R.id.rl_privacy, R.id.rl_account_sec, R.id.rl_help, R.id.rl_about, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mSwipeBackHelper.backward();
                break;
            //隐私
            case R.id.rl_privacy:
                mSwipeBackHelper.forward(PrivacySetActivity.class);
                break;
            //账号与安全
            case R.id.rl_account_sec:
                mSwipeBackHelper.forward(AccountSecActivity.class);
                break;
            //帮助
            case R.id.rl_help:
                mSwipeBackHelper.forward(HelpActivity.class);
                break;
            //关于我们
            case R.id.rl_about:
                mSwipeBackHelper.forward(AboutUsActivity.class);
                break;
            //退出登录
            case R.id.btn_logout:
                // Logging out is not immediate: nothing happens until the confirm button of this
                // two-button dialog is pressed, and cancel only dismisses it.
                DialogUtils.showTwoBtn(this, null, "确定要退出登录吗？", "取消", "退出", true, true, new DialogUtils.DialogTwoBtnListener() {
                    @Override
                    public void cancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(DialogInterface dialog) {
                        // The dialog is dismissed before logout finishes this activity.
                        dialog.dismiss();
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * 首页收到 APP_QUIT 后注销并回到登录页
     */
    private void logout() {
        Intent extras = new Intent();
        extras.putExtra("APP_QUIT", true);
        NewHomeActivity.start(this, extras);
        // Closes this settings screen after NewHomeActivity has been started with the quit extra.
        finish();
    }
}
