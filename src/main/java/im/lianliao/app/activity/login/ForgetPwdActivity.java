/*
 * Runs the first step of a password reset. It takes a phone number, prefilled from the
 * "input_phone_num" extra, and formats it while the user types. Once the number passes a non-empty
 * and minimum-length check, it forwards the number to ForgetPwdTwoActivity. The other buttons lead
 * to password login, registration or back.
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
import im.lianliao.app.activity.register.RegisterActivity;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.spanable.PhoneWatcher;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.user_phone_input)
    EditText userPhoneInput;
    @BindView(R.id.go_to_next)
    Button btnNext;


    @Override
    public int getContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        /**
         * 根据是否有输入切换按钮背景
         */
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
        
        //这里是对电话号码，格式化
        userPhoneInput.addTextChangedListener(new PhoneWatcher(this, userPhoneInput));

        //拿到传过来的手机号码
        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, in which case it is null and the field shows empty text.
            String  inputNum = intent.getStringExtra("input_phone_num");
            userPhoneInput.setText(inputNum);
        }
    }

    @OnClick({R.id.free_user,R.id.user_pwd_login, R.id.register, R.id.iv_back,R.id.go_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.free_user:
                ToastUtil.warn("该功能正在研发中");
                break;
            case R.id.user_pwd_login:
                // forward keeps this screen on the stack, while the register path below finishes
                // it.
                Intent intent = new Intent(this,AccountLoginActivity.class);
                intent.putExtra("input_phone_num",userPhoneInput.getText().toString().trim());
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.register:
                mSwipeBackHelper.forwardAndFinish(RegisterActivity.class);
                break;
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.go_to_next:
                // Navigation happens only when check() passes, and check() shows its own toast on
                // failure.
                if (check()) {
                    Intent toCode = new Intent(this, ForgetPwdTwoActivity.class);
                    toCode.putExtra("input_phone_num",userPhoneInput.getText().toString().trim());
                    mSwipeBackHelper.forward(toCode);
                }
                break;

        }
    }

    /**
     * 检测手机号码是否正确
     */
    private boolean check() {
        if (StringUtils.isEmpty(userPhoneInput.getText().toString().trim())) {
            ToastUtil.warn("你好像没输入任何东西哦");
            return false;
        }
        
        // The check counts every character of the trimmed text, including any characters inside
        // it. For example, a 10-character entry is rejected.
        if (userPhoneInput.getText().toString().trim().length() < 11) {
            ToastUtil.warn("手机号格式不正确");
            return false;
        }

        return true;
    }

    //在onTouch中对点击位置进行判断，如果在EditText的区域，忽略它，不收起键盘。
    //否则隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. When the tap should hide the keyboard, the keyboard is
        // closed through the phone field and that field loses focus. The event is always passed on
        // to super.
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
