/*
 * Shows the signed-in user's nickname, user_symbol and phone, all read from the "user_info"
 * preferences in init, with a back button that pops the screen through the swipe-back helper.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.DataUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;

/**
 * 免登：显示当前登录的账号
 */
public class SubLoginActivity extends BaseActivity {

    @BindView(R.id.sub_login_name)
    TextView tvName;
    @BindView(R.id.sub_login_symbol)
    TextView tvSymbol;
    @BindView(R.id.sub_login_phone)
    TextView tvPhone;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SubLoginActivity.class));
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sub_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Missing preference values default to "", so the labels then show only their prefixes.
        tvName.setText(SPUtils.getStringValue("user_info", "nick_name", ""));
        tvSymbol.setText("聊天号：" + SPUtils.getStringValue("user_info", "user_symbol", ""));
        // The stored phone goes through DataUtil.hideMobilePhone5 before it is shown.
        tvPhone.setText("手机号：" + DataUtil.hideMobilePhone5(SPUtils.getStringValue("user_info", "user_phone", "")));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
