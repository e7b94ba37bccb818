/*
 * Shows the phone number handed over from the previous login step, prefixed with +86, and asks
 * whether this phone can receive SMS. Yes forwards the same number to PhoneLoginThreeActivity
 * under the same extra key, while no or the back icon returns through the swipe-back helper.
 */
package im.lianliao.app.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;

import im.lianliao.app.R;

public class PhoneLoginTwoActivity extends BaseActivity {

    @BindView(R.id.phone_num_tip)
    TextView tvPhone;

    /**
     * Set only in init from the "input_phone_num" extra and passed on unchanged when the user
     * confirms.
     */
    private String phone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_code_login_two;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("input_phone_num");
            tvPhone.setText("+86-" + phone);
        }
    }

    @OnClick({R.id.accept_no, R.id.iv_back, R.id.accept_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accept_no:
                // The no branch warns that this login path depends on SMS, then goes back instead
                // of forward.
                ToastUtil.warn("对不起，您的手机不能接受短信，所以不能以这种方式登录");
                mSwipeBackHelper.backward();
                break;
            case R.id.accept_yes:
                Intent  intent = new Intent(this, PhoneLoginThreeActivity.class);
                intent.putExtra("input_phone_num", phone);
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;

        }
    }

}
