/*
 * Runs the second registration step: it shows the phone number passed from the previous screen,
 * can request an SMS code, and posts the code to the register API. On a 200 reply the returned
 * data and login token are saved, and the account then logs in to IM with the returned IM token.
 * Only after that login succeeds does the activity store the account and move on to
 * InputInfoActivity. One progress dialog covers both the network call and the IM login, and each
 * exit path dismisses it.
 */
package im.lianliao.app.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ClockUtils;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.NetUtil;
import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.utils.StringUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.config.preference.Preferences;
import im.lianliao.app.entity.RegisteUser;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.SaveDataUtils;
import im.lianliao.app.utils.SysInfoUtil;
import im.lianliao.app.utils.SmsCodeUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Second registration step: the SMS code sent to the phone registers the account, which is then
 * logged in to IM and taken on to fill in the profile.
 */
public class RegisterTwoActivity extends BaseActivity {

    /**
     * Filled in by the view binding before init runs; unbinding nulls these fields.
     */
    @BindView(R.id.phone_num_tip)
    TextView tvPhone;
    @BindView(R.id.check_code)
    EditText edCheckCode;
    @BindView(R.id.get_check)
    Button getCheck;
    @BindView(R.id.tv_register)
    TextView btnRegister;

    /**
     * Phone number taken from the launching intent; it is shown on screen, used for the SMS
     * request and sent with the register call.
     */
    private String phone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_two;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extra is read only when an intent exists; otherwise phone stays null.
        if (intent != null) {
            phone = intent.getStringExtra("input_phone_num");
            tvPhone.setText("+86-" + phone);
        }
        // The watcher is given the register button, so typing in the code field can change that
        // button's look.
        edCheckCode.addTextChangedListener(new ColorFilterTextWatcher(this, btnRegister));
    }

    @OnClick({R.id.iv_back, R.id.get_check, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.get_check:
                // Starts a 60-step countdown on the get-code button before the SMS request goes
                // out.
                ClockUtils.clockButton(60, getCheck, this);
                SmsCodeUtils.send(phone, 0);
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // The code is trimmed, so input made only of spaces counts as empty and is rejected below.
        String verifyCode = edCheckCode.getText().toString().trim();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtil.warn("请输入验证码");
            return;
        }
        // The network is checked before the dialog opens, so a failed check leaves no dialog to
        // dismiss.
        if (!NetUtil.isConnected(this)) {
            ToastUtil.warn("当前网络不可用");
            return;
        }
        DialogMaker.showProgressDialog(this, "");
        // The device model from SysInfoUtil is sent with the phone and code; the reply arrives on
        // the StringCallBack.
        RetrofitUtils.getInstance().getLoginService().register(phone, verifyCode, SysInfoUtil.getSystemModel()).enqueue(new StringCallBack<RegisteUser>() {
            @Override
            public void onResponse(Call<RegisteUser> call, Response<RegisteUser> response) {
                // An HTTP-level failure ends the flow here and never reaches the app-level code
                // check below.
                if (!response.isSuccessful()) {
                    DialogMaker.dismissProgressDialog();
                    ToastUtil.warn("注册失败");
                    return;
                }
                // A 200 in the body keeps the progress dialog open, because LoginIMToken dismisses
                // it once the IM login finishes.
                if (response.body().getCode() == 200) {
                    RegisteUser.DataBean data = response.body().getData();
                    SaveDataUtils.saveData(data);
                    //完善资料时用这个token
                    SPUtils.putStringValue("user_info", "user_register_login_token", data.getLoginToken());
                    // The IM account is the registered user's _id and the password is the IM token
                    // from the same reply.
                    LoginIMToken(data.getUser().get_id(), data.getImToken());
                } else {
                    DialogMaker.dismissProgressDialog();
                    ToastUtil.warn(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<RegisteUser> call, Throwable t) {
                // Network errors and exceptions thrown while converting the reply end here, with
                // the exception message added to the warning.
                DialogMaker.dismissProgressDialog();
                ToastUtil.warn("注册失败" + t.getMessage());
            }
        });
    }

    /**
     * 登录IM，成功后去完善资料
     */
    private void LoginIMToken(String account, String imToken) {
        // Every outcome of the IM login (success, failure code or exception) dismisses the dialog
        // that register opened.
        NimUIKit.login(new LoginInfo(account, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DialogMaker.dismissProgressDialog();
                // The account goes into the in-memory cache and the token and account into
                // preferences only after the login succeeds.
                DataCache.setAccount(account);
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(imToken);
                // forwardAndFinish closes this step, so going back from the profile screen does
                // not return to the code entry.
                mSwipeBackHelper.forwardAndFinish(InputInfoActivity.class);
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                // The SDK's failure code is shown as is in the message.
                ToastUtil.warn("登录失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.warn("登录失败");
            }
        });
    }

    //点击空白隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event is checked, so the keyboard is hidden once per touch and not on
        // every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtil.isShouldHideInput(v, ev)) {
                InputMethodUtil.closeKeybord(edCheckCode, this);
                edCheckCode.clearFocus();
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
}
