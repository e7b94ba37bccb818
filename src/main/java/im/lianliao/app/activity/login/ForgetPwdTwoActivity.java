/*
 * Second step of password recovery while signed out: init shows the phone passed in the intent,
 * the code button starts a 60-second countdown and requests an SMS code, and the confirm button
 * posts code, phone and new password to findPassword. On code 200 it opens the login screen and
 * closes itself. The eye icon toggles the password between masked and plain text, and a touch down
 * accepted by InputMethodUtil.isShouldHideInput hides the keyboard.
 */
package im.lianliao.app.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ClockUtils;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.NetUtil;
import com.example.qlibrary.utils.StringUtils;

import im.lianliao.app.R;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.SmsCodeUtils;
import im.lianliao.app.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 忘记密码（未登录）：短信验证码和新密码，重置后回到登录页
 */
public class ForgetPwdTwoActivity extends BaseActivity {

    @BindView(R.id.phone_num_tip)
    TextView tvPhone;
    @BindView(R.id.check_code)
    EditText edCheckCode;
    @BindView(R.id.get_check)
    Button getCheck;
    @BindView(R.id.user_pwd_input)
    EditText userPwdInput;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.alt_confim)
    Button btnConfirm;

    /**
     * Read once in init; used for the display, the SMS request and the reset request.
     */
    private String phone;
    /**
     * clickPwd reads false as masked and true as shown; it starts false.
     */
    private boolean close;

    @Override
    public int getContentViewId() {
        return R.layout.activity_forget_pwd_two;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent, phone stays null and the phone label keeps its layout text.
        if (intent != null) {
            phone = intent.getStringExtra("input_phone_num");
            tvPhone.setText("+86-" + phone);
        }
        // Only the password field's edits reach ColorFilterTextWatcher; the code field has no
        // watcher.
        userPwdInput.addTextChangedListener(new ColorFilterTextWatcher(this, btnConfirm));
    }

    @OnClick({R.id.iv_back, R.id.get_check, R.id.eye, R.id.alt_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.get_check:
                // The countdown on getCheck begins before SmsCodeUtils.send(phone, 2) is issued.
                ClockUtils.clockButton(60, getCheck, this);
                SmsCodeUtils.send(phone, 2);
                break;
            case R.id.eye:
                clickPwd();
                break;
            case R.id.alt_confim:
                updatePassword();
                break;
        }
    }

    /**
     * Checks run in order code, password, network; the first failure shows a toast and nothing is
     * sent.
     */
    private void updatePassword() {
        String verifyCode = edCheckCode.getText().toString().trim();
        String newPw = userPwdInput.getText().toString().trim();
        // Whitespace-only input counts as empty, since both values are trimmed first.
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtil.warn("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(newPw)) {
            ToastUtil.warn("请输入新密码");
            return;
        }
        if (!NetUtil.isConnected(this)) {
            ToastUtil.warn("当前网络不可用");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", verifyCode);
        params.put("mobilephone", phone);
        params.put("password", newPw);
        RetrofitUtils.getInstance().getSecureService().findPassword(TokenUtils.getAuthenHeader(), params).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // Non-2xx responses show nothing.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        ToastUtil.normal("修改成功，请重新登录");
                        //回到登录页
                        AccountLoginActivity.start(ForgetPwdTwoActivity.this);
                        // finish removes this form so going back from the login page does not
                        // return to it.
                        finish();
                    } else {
                        // Other codes show the server's msg and leave the form filled.
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Code> call, Throwable t) {
                ToastUtil.warn("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * 可视操作
     */
    private void clickPwd() {
        // First tap (close false) shows plain text with eye_2x; the next restores masking with
        // eye_close_2x.
        if (!close) {
            userPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_2x);
        } else {
            userPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_close_2x);
        }
        close = !close;
        userPwdInput.postInvalidate();
        // Puts the cursor at the trimmed text's length, e.g. 3 for "abc".
        userPwdInput.setSelection(userPwdInput.getText().toString().trim().length());
    }

    //点击空白隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch down is checked; moves and ups pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtil.isShouldHideInput(v, ev)) {
                // Closes the keyboard through userPwdInput and drops its focus, whichever input
                // held focus.
                InputMethodUtil.closeKeybord(userPwdInput, this);
                userPwdInput.clearFocus();
            }
        }
        // The event always goes on to super, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }
}
