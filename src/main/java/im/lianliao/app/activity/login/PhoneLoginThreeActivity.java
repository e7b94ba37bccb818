/*
 * Last step of the code login. The screen shows the number it received, sends an SMS code on
 * request while locking that button for 60 seconds, and posts type, a phone:code token and the
 * device model to newLogin. A body code of 200 saves the login data and starts the IM login
 * without waiting for it. It then routes the user: to InputInfoActivity when the profile is
 * incomplete, otherwise it marks is_loaded and goes to SetLoginPwdActivity or NewHomeActivity
 * depending on the password flag. Any other reply or a failed call shows a warning and keeps this
 * screen.
 */
package im.lianliao.app.activity.login;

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
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.register.InputInfoActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.config.preference.Preferences;
import im.lianliao.app.entity.Login;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.SaveDataUtils;
import im.lianliao.app.utils.SmsCodeUtils;
import im.lianliao.app.utils.SysInfoUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验证码登录：获取短信验证码，用手机号和验证码登录
 */
public class PhoneLoginThreeActivity extends BaseActivity {

    @BindView(R.id.phone_num_tip)
    TextView tvPhone;
    @BindView(R.id.check_code)
    EditText edCheckCode;
    @BindView(R.id.get_check)
    Button getCheck;
    @BindView(R.id.btn_land)
    Button btnLogin;

    /**
     * 验证码登录的类型，账号密码登录是 4
     */
    private int type = 1;
    /**
     * Set only in init from the input_phone_num extra; this is the number used for both the SMS
     * request and the login token.
     */
    private String phone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_code_login_three;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("input_phone_num");
            // The +86- prefix is only for display; phone itself is sent without it.
            tvPhone.setText("+86-" + phone);
        }
        edCheckCode.addTextChangedListener(new ColorFilterTextWatcher(this, btnLogin));
    }

    @OnClick({R.id.iv_back, R.id.get_check, R.id.btn_land})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.get_check:
                // The 60-second lock starts before the SMS request, and the request uses the same
                // type as the login call.
                ClockUtils.clockButton(60, getCheck, this);
                SmsCodeUtils.send(phone, type);
                break;
            case R.id.btn_land:
                land();
                break;
        }
    }

    /**
     * 登录
     */
    private void land() {
        String verifyCode = edCheckCode.getText().toString().trim();
        // The code is trimmed first, so a code of only spaces counts as empty.
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtil.warn("请输入验证码");
            return;
        }
        // The connection is checked after the code, so an empty code warns even when offline.
        if (!NetUtil.isConnected(this)) {
            ToastUtil.warn("当前网络不可用");
            return;
        }
        // Both callbacks dismiss this dialog first, whatever the result.
        DialogMaker.showProgressDialog(this, "");
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The phone and the code are joined by a colon, e.g. phone 13800000000 and code 123456
        // give 13800000000:123456.
        map.put("token", phone + ":" + verifyCode);
        map.put("phonemodel", SysInfoUtil.getSystemModel());
        RetrofitUtils.getInstance().getLoginService().newLogin(map).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                DialogMaker.dismissProgressDialog();
                // A non-2xx HTTP status stops here; a 2xx reply still carries its own code in the
                // body, which is checked next.
                if (!response.isSuccessful()) {
                    ToastUtil.warn("登录失败");
                    return;
                }
                // Only 200 in the body counts as success; any other code shows the server's msg.
                if (response.body().getCode() == 200) {
                    Login.DataBean data = response.body().getData();
                    //保存数据
                    SaveDataUtils.saveData(data);
                    //顺便登录IM
                    LoginIMToken(data.getUser().get_id(), data.getImToken());
                    //判断是否需要跳转
                    if (jump(data))
                        return;
                    // Set only after the profile check passes, so a user sent to InputInfoActivity
                    // is not yet marked as loaded.
                    SPUtils.putBooleanValue("user_info", "is_loaded", true);
                    AccountLoginActivity.initNotificationConfig();
                    // getPassword returns a number. Only 0 leads to SetLoginPwdActivity; any other
                    // value goes to NewHomeActivity.
                    if (data.getUser().getPassword() == 0) {
                        //还没有登录密码，先设置
                        mSwipeBackHelper.forwardAndFinish(new Intent(PhoneLoginThreeActivity.this, SetLoginPwdActivity.class));
                    } else {
                        mSwipeBackHelper.forwardAndFinish(new Intent(PhoneLoginThreeActivity.this, NewHomeActivity.class));
                    }
                } else {
                    ToastUtil.warn(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                DialogMaker.dismissProgressDialog();
                // Network and parsing failures land here, with the throwable's message appended to
                // the warning.
                ToastUtil.warn("登录失败" + t.getMessage());
            }
        });
    }

    /**
     * 登录IM
     */
    private void LoginIMToken(String account, String imToken) {
        // The result is not awaited, so land() has already routed the user by the time either
        // callback runs.
        NimUIKit.login(new LoginInfo(account, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account and token are cached and saved only after the IM login succeeds.
                DataCache.setAccount(account);
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(imToken);
            }

            @Override
            public void onFailed(int code) {
                // Wrong credentials and a missing account share one string resource; any other
                // code is shown as a number.
                if (code == ResponseCode.RES_EUIDPASS || code == ResponseCode.RES_ENONEXIST) {
                    ToastUtil.warn(getResources().getString(R.string.login_failed));
                } else {
                    ToastUtil.warn("登录失败: " + code);
                }
                AccountLoginActivity.start(PhoneLoginThreeActivity.this);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 是否需要跳转到完善信息页面
     */
    private boolean jump(Login.DataBean data) {
        Login.DataBean.UserBean user = data.getUser();
        // The null checks come before isEmpty so that a missing value doesn't throw. A height or
        // gender of 0 also counts as missing, e.g. a nickname and marital status set with height
        // 170 and gender 0 still lead to InputInfoActivity.
        if (user.getNickname() == null || user.getMarital() == null || user.getNickname().isEmpty() || user.getMarital().isEmpty() || user.getHeight() == 0 || user.getGender() == 0) {
            mSwipeBackHelper.forwardAndFinish(InputInfoActivity.class);
            return true;
        } else {
            return false;
        }
    }

    //点击空白隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is closed as a tap begins, and the event is still passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtil.isShouldHideInput(v, ev)) {
                InputMethodUtil.closeKeybord(edCheckCode, this);
                edCheckCode.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
