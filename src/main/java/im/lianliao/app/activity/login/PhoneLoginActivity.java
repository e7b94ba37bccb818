/*
 * First step of the code login. The screen takes a phone number, pre-filled from the caller's
 * input_phone_num extra, and moves on to PhoneLoginTwoActivity with the trimmed number only when
 * check passes. One watcher swaps the next button's background as the field gains or loses text. A
 * tap outside the input closes the keyboard.
 */
package im.lianliao.app.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.StringUtils;

import im.lianliao.app.R;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.spanable.PhoneWatcher;

/**
 * 验证码登录：输入手机号，下一步确认能否接收短信
 */
public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.user_phone_input)
    EditText userPhoneInput;
    @BindView(R.id.go_to_next)
    Button btnNext;

    @Override
    public int getContentViewId() {
        return R.layout.activity_code_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //拿到登录页输入的手机号码
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and setText(null) then leaves the
        // field empty.
        if (intent != null) {
            String inputNum = intent.getStringExtra("input_phone_num");
            userPhoneInput.setText(inputNum);
        }

        // Only the background changes and the button stays clickable, so check still has to reject
        // an empty field.
        userPhoneInput.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    btnNext.setBackgroundResource(R.drawable.selected_btn_land);
                } else {
                    btnNext.setBackgroundResource(R.drawable.blank_btn_land);
                }
            }
        });
        userPhoneInput.addTextChangedListener(new PhoneWatcher(this, userPhoneInput));
    }

    @OnClick({R.id.iv_back, R.id.go_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.go_to_next:
                if (check()) {
                    Intent intent = new Intent(this, PhoneLoginTwoActivity.class);
                    // The number is trimmed so the next screen gets it without leading or trailing
                    // spaces.
                    intent.putExtra("input_phone_num", userPhoneInput.getText().toString().trim());
                    mSwipeBackHelper.forward(intent);
                }
                break;
        }
    }

    /**
     * 检测手机号码是否正确
     */
    private boolean check() {
        // An empty field and a short number get different warnings.
        if (StringUtils.isEmpty(userPhoneInput.getText().toString().trim())) {
            ToastUtil.warn("你好像没输入任何东西哦");
            return false;
        }
        // Only a length below 11 is rejected. Longer input or any characters pass, and inner
        // spaces count toward the 11: "138 0000 00" trims to 11 characters and passes.
        if (userPhoneInput.getText().toString().trim().length() < 11) {
            ToastUtil.warn("手机号格式不正确");
            return false;
        }
        return true;
    }

    //点击空白隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes as a tap begins. The event still
        // goes on to super, so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtil.isShouldHideInput(v, ev)) {
                InputMethodUtil.closeKeybord(userPhoneInput, this);
                userPhoneInput.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
