/*
 * First step of registration: the user enters a phone number, which may arrive prefilled from the
 * caller, beneath a notice whose two linked ranges open the user agreement and privacy screens. A
 * tap on the register control runs check. If it passes, the trimmed number goes on to
 * RegisterTwoActivity under the same extra key it arrived with. Taps outside the field close the
 * keyboard.
 */
package im.lianliao.app.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.StringUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.PrivacyActivity;
import im.lianliao.app.activity.secure.UserAgreementActivity;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.spanable.PhoneWatcher;
import im.lianliao.app.spanable.TextClick;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_input)
    EditText userPhoneInput;
    @BindView(R.id.tv_register)
    TextView btnRegister;
    @BindView(R.id.xieyi_tip)
    TextView xieyiTip;

    private String mPhoneNum = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String text = getResources().getString(R.string.xieyi_text);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The spans cover character ranges 7 to 17 and 18 to 25 of the xieyi_text resource, end
        // exclusive. The text must have at least 25 characters or setSpan throws, and rewording it
        // means moving these offsets.
        spannable.setSpan(new TextClick(this, UserAgreementActivity.class), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextClick(this, PrivacyActivity.class), 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Needed so that taps on this TextView reach the TextClick spans in its text.
        xieyiTip.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiTip.setText(spannable);
        Intent intent = getIntent();
        if (intent != null) {
            String inputNum = intent.getStringExtra("input_phone_num");
            // A missing extra gives null, which setText shows as empty text.
            userPhoneInput.setText(inputNum);
        }
        mPhoneNum = userPhoneInput.getText().toString().trim();
        //电话号码格式
        userPhoneInput.addTextChangedListener(new PhoneWatcher(this, userPhoneInput));
        // Like the PhoneWatcher above, this watcher is added after the prefill, so text set
        // earlier by setText does not reach either watcher.
        userPhoneInput.addTextChangedListener(new ColorFilterTextWatcher(this, btnRegister));


    }

    @OnClick({R.id.iv_back, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_register://去验证页面
                // Moves forward only when check passes, and trims the number again when sending
                // it.
                if (check()) {
                    Intent intent = new Intent(this, RegisterTwoActivity.class);
                    intent.putExtra("input_phone_num", userPhoneInput.getText().toString().trim());
                    mSwipeBackHelper.forward(intent);
                }
                break;
        }
    }

    /**
     * Only the length of the trimmed text is checked. Empty text and anything under 11 characters
     * are refused with different warnings, so "1234567890" (10 characters) fails and any text of
     * 11 or more characters passes.
     */
    private boolean check() {
        if (StringUtils.isEmpty(userPhoneInput.getText().toString().trim())) {
            ToastUtil.warn("你好像没输入任何东西哦");
            return false;
        } else if (userPhoneInput.getText().toString().trim().length() < 11) {
            ToastUtil.warn("手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 点击空白隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on ACTION_DOWN before the touch is delivered, and super is always called, so the
        // touch still reaches its view.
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
