/*
 * Shows whether the pay password and the login password are set, from the int flags pay_pwd and
 * user_pwd in the "user_info" preferences, and sends each tap to the screen that sets, changes or
 * recovers one of them. initViews loads both flags into the fields pay and loginwd and labels the
 * two rows. It runs from init and again in onResume, so coming back from a set-password screen
 * refreshes both the labels and the routing. onViewClicked routes using the cached fields, and the
 * two pay-password rows also require user_auth to equal 2.
 */
package im.lianliao.app.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ChangeLoginPwdActivity;
import im.lianliao.app.activity.secure.ChangePayActivity;
import im.lianliao.app.activity.secure.ForgetLoginPwActivity;
import im.lianliao.app.activity.secure.ForgetPayPwActivity;
import im.lianliao.app.activity.secure.SetLoginActivity;
import im.lianliao.app.activity.secure.SetPayActivity;

public class AccountSecActivity extends BaseActivity {
    @BindView(R.id.set_pay_wd)
    TextView mPayWd;
    @BindView(R.id.set_login_wd)
    TextView mLoginWd;
    /**
     * Cached pay_pwd flag: 0 shows the not-set label and opens the set screen, 1 opens the change
     * screen, and any other value shows the set label but makes the update row do nothing.
     */
    private int pay;
    private int loginwd;

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_sec;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // A missing key reads as 0, so a user with no stored flags sees both rows as not set.
        this.pay = SPUtils.getIntValue("user_info", "pay_pwd", 0);
        this.loginwd = SPUtils.getIntValue("user_info", "user_pwd", 0);
        if (this.pay == 0) {
            this.mPayWd.setText("未设置");
        } else {
            this.mPayWd.setText("已设置");
        }
        if (this.loginwd == 0) {
            this.mLoginWd.setText("未设置");
        } else {
            this.mLoginWd.setText("已设置");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the fields current after a child screen has changed the stored
        // flags.
        initViews();
    }

    @OnClick({R.id.rl_set_login, R.id.rl_forget_login, R.id.tv_back, R.id.rl_forget_pay, R.id.rl_update_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.rl_set_login:
                // A loginwd other than 0 or 1 makes this tap do nothing.
                if (this.loginwd == 0) {
                    mSwipeBackHelper.forward(new Intent(this, SetLoginActivity.class));
                } else if (this.loginwd == 1) {
                    mSwipeBackHelper.forward(new Intent(this, ChangeLoginPwdActivity.class));
                }
                break;
            case R.id.rl_forget_login:
                mSwipeBackHelper.forward(new Intent(this, ForgetLoginPwActivity.class));
                break;
            case R.id.rl_forget_pay:
                // The forgot-pay-password screen opens only when user_auth is 2; any other value,
                // including a missing key, shows the real-name-verification warning instead.
                if (SPUtils.getIntValue("user_info", "user_auth", 0) == 2) {
                    mSwipeBackHelper.forward(new Intent(this, ForgetPayPwActivity.class));
                    break;
                } else {
                    ToastUtil.warn("请先完成实名认证");
                    return;
                }
            case R.id.rl_update_pay:
                // The same user_auth check guards setting or changing the pay password, and it
                // runs before the pay flag is looked at.
                if (SPUtils.getIntValue("user_info", "user_auth", 0) == 2) {
                    if (this.pay == 0) {
                        mSwipeBackHelper.forward(new Intent(this, SetPayActivity.class));
                        return;
                    } else if (this.pay == 1) {
                        mSwipeBackHelper.forward(new Intent(this, ChangePayActivity.class));
                        return;
                    }
                    return;
                }
                ToastUtil.warn("请先完成实名认证");
                return;
        }
    }
}
