/*
 * Handles sign-in with a phone number and password. On start it shows a consent dialog until the
 * user agrees, shows a notice if it was opened after a kick-out, and restores the last entered
 * phone and password from the "user_info" preferences. land() posts the credentials through
 * Retrofit. On a body code of 200 it saves the returned user data and starts the IM login with the
 * returned account id and IM token, without waiting for it. It then sends the user either to
 * complete their profile or to the home screen. The IM login's failure callbacks later navigate
 * back to this activity.
 */
package im.lianliao.app.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.DialogUtils;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.NetUtil;
import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.utils.StringUtils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.register.InputInfoActivity;
import im.lianliao.app.activity.register.RegisterActivity;
import im.lianliao.app.activity.secure.PrivacyActivity;
import im.lianliao.app.activity.secure.UserAgreementActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.config.preference.Preferences;
import im.lianliao.app.config.preference.UserPreferences;
import im.lianliao.app.entity.Login;
import im.lianliao.app.retrofit.LoginService;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.spanable.PhoneWatcher;
import im.lianliao.app.spanable.TextClick;
import im.lianliao.app.utils.SaveDataUtils;
import im.lianliao.app.utils.SysInfoUtil;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录/注册界面
 */
public class AccountLoginActivity extends BaseActivity {
    @BindView(R.id.ll_container)
    RelativeLayout llContent;

    /**
     * Intent extra key. start(context, true) sets it, and onParseIntent reads it to decide whether
     * to show the kick-out notice.
     */
    private static final String KICK_OUT = "KICK_OUT";
    /**
     * Time of the last back press, used by onKeyDown. Starting at 0 makes the first press always
     * count as more than 2000 ms after the last one, so it only shows the toast.
     */
    private long mLastTime = 0;
    @BindView(R.id.btn_land)
    Button btnLogin;
    /**
     * Password visibility toggle read by clickPwd. Starting false means the first eye click
     * reveals the password.
     */
    private boolean close;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.user_name_input)
    EditText edPhone;
    @BindView(R.id.user_pwd_input)
    EditText mPwd;
    @BindView(R.id.xieyi_tip)
    TextView xieyiTip;
    /**
     * Captured in land() and read again inside the asynchronous login callback.
     */
    private String userName;
    private String pwd;
    /**
     * Sent as the "type" field of every login request from this screen.
     */
    private int type = 4;

    /**
     * 常规登录
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Plain entry point with no kick-out notice.
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack and removes any
     * activities above it, instead of creating a second login screen.
     */
    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The consent dialog is requested before the kick-out notice.
        initFirst();
        onParseIntent();
        // An empty string is the default when nothing was saved. The fields are filled only when a
        // saved phone exists.
        String defaultUser = SPUtils.getStringValue("user_info", "input_phone_num", "");
        String defaultPwd = SPUtils.getStringValue("user_info", "input_password", "");
        // The password is not kept, so only the phone number is filled in again.
        if (!defaultUser.equals("")) {
            edPhone.setText(defaultUser);
            mPwd.setText(defaultPwd);
        }
        /**
         * 监听密码输入
         */
        mPwd.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The button's look depends only on the password length. The button stays
                // clickable either way, because land() does its own empty check.
                if (editable.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.selected_btn_land);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.blank_btn_land);
                }
            }
        });
        /**
         * 用户协议和隐私政策链接的设置
         */
        String str = getResources().getString(R.string.xieyi_text);
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        // The spans use fixed character offsets 7–17 and 18–25 into the xieyi_text resource. If
        // that text changes, these offsets must change with it. setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 25 characters.
        spannable.setSpan(new TextClick(this, UserAgreementActivity.class), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextClick(this, PrivacyActivity.class), 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a LinkMovementMethod, clickable spans in a TextView do not receive taps.
        xieyiTip.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiTip.setText(spannable);
        /**
         * 输入电话格式
         */
        edPhone.addTextChangedListener(new PhoneWatcher(this, edPhone));
    }

    /**
     * 初次使用必须要弹出提示窗口
     */
    private void initFirst() {
        // A stored true means the user has already agreed. Only onSecond writes it, so the dialog
        // appears on every launch until the user agrees.
        boolean isFirst = SPUtils.getBooleanValue("user_info", "is_first", false);
        if (isFirst) {
        } else {
            DialogUtil.showTwoBtnDialog(this, "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款,包括但不限于:为了向你提供即时通讯、内容分享等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意,请点击“同意”开始接受我们的服务", "暂不使用", "同意", false, false, new DialogUtil.ItemClickListener() {
                @Override
                public void onFirst(Dialog dialog) {
                    // Declining closes the login screen and stores nothing, so the dialog returns
                    // on the next launch.
                    mActivity.finish();
                    dialog.dismiss();
                }

                @Override
                public void onSecond(Dialog dialog) {
                    SPUtils.putBooleanValue("user_info", "is_first", true);
                    dialog.dismiss();
                }

                @Override
                public void onPrivacy(Dialog dialog) {
                    mSwipeBackHelper.forward(new Intent(AccountLoginActivity.this, PrivacyActivity.class));
                }

                @Override
                public void onUserAgreement(Dialog dialog) {
                    mSwipeBackHelper.forward(new Intent(AccountLoginActivity.this, UserAgreementActivity.class));
                }
            });
        }
    }

    /**
     * ****************************** 踢出用户提示 ******************************
     */
    private void onParseIntent() {
        if (!getIntent().getBooleanExtra(KICK_OUT, false)) {
            return;
        }
        // The value comes from the NIM AuthService and is only translated into a display label
        // below.
        int type = NIMClient.getService(AuthService.class).getKickedClientType();
        String client;
        // Values 1, 2 and any unlisted value all give the mobile label. Values 4 and 64 both give
        // the desktop label.
        switch (type) {
            case 1:
            case 2:
                client = "移动端";
                break;
            case 4:
                client = "电脑端";
                break;
            case 16:
                client = "网页端";
                break;
            case 32:
                client = "服务端";
                break;
            case 64:
                client = "电脑端";
                break;
            default:
                client = "移动端";
                break;
        }
        // kickout_content is used as a format string, so it needs a placeholder for the client
        // label.
        DialogUtils.showOneBtn(AccountLoginActivity.this, "下线通知", String.format(getString(R.string.kickout_content), client), "确认", true, true, d -> {
            d.dismiss();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This implements a double press to exit. For example, presses at 0 s and 1.5 s finish
            // the activity. Presses at 0 s and 2.5 s show the toast again and restart the window.
            // Returning true consumes the key, so the default back handling never runs.
            if (System.currentTimeMillis() - mLastTime > 2000) {
                ToastHelper.showToast(this, "返回");
                mLastTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The code-login, forgot-password and register paths all pass the trimmed phone text on as
     * "input_phone_num".
     */
    @OnClick({R.id.btn_land, R.id.code_login, R.id.register, R.id.tv_forget_pwd, R.id.eye, R.id.iv_back, R.id.free_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.free_user:
                ToastUtil.warn("该功能正在研发中");
                break;
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.code_login:
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                intent.putExtra("input_phone_num", edPhone.getText().toString().trim());
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.tv_forget_pwd:
                Intent forget = new Intent(this, ForgetPwdActivity.class);
                forget.putExtra("input_phone_num", edPhone.getText().toString().trim());
                mSwipeBackHelper.forward(forget);
                break;
            case R.id.eye:
                clickPwd();
                break;
            case R.id.register:
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                registerIntent.putExtra("input_phone_num", edPhone.getText().toString().trim());
                mSwipeBackHelper.forward(registerIntent);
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
        // The values are handed to TokenUtils.saveUserInfo before checkLogin runs, so it is called
        // even when a field is empty.
        userName = edPhone.getText().toString().trim();
        pwd = mPwd.getText().toString().trim();
        TokenUtils.saveUserInfo(userName, pwd);
        // checkLogin reads the fields again, trimmed the same way as the values captured above.
        if (checkLogin(edPhone.getText().toString().trim(), mPwd.getText().toString().trim())) {
            // The progress dialog is shown before the connectivity check. Every branch below
            // dismisses it.
            DialogMaker.showProgressDialog(this, "");
            LoginService mLoginService = RetrofitUtils.getInstance().getLoginService();
            if (NetUtil.isConnected(this)) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                // The credentials travel as one "name:password" string. For example, "alice" and
                // "pw" give "alice:pw".
                map.put("token", userName + ":" + pwd);
                map.put("phonemodel", SysInfoUtil.getSystemModel());
                mLoginService.newLogin(map).enqueue(new Callback<Login>() {
                    @Override
                    public void onResponse(Call<Login> call, Response<Login> response) {
                        // isSuccessful only covers the HTTP status. The app-level code inside the
                        // body is checked separately, and any value other than 200 shows the
                        // server's message.
                        if (response.isSuccessful()) {
                            DialogMaker.dismissProgressDialog();
                            if (response.body().getCode() == 200) {
                                Login.DataBean data = response.body().getData();
                                //保存数据
                                saveUserData(data);
                                //顺便登录IM
                                LoginIMToken(data.getUser().get_id(), data.getImToken());
                                //判断是否需要跳转
                                if (jump(data))
                                    return;
                                SPUtils.putBooleanValue("user_info", "is_loaded", true);
                                TokenUtils.saveLoginWmInfo(userName, pwd);
                                initNotificationConfig();
                                mSwipeBackHelper.forwardAndFinish(new Intent(AccountLoginActivity.this, NewHomeActivity.class));
                            } else {
                                DialogMaker.dismissProgressDialog();
                                ToastUtil.warn(response.body().getMsg());
                            }
                        } else {
                            DialogMaker.dismissProgressDialog();
                            ToastUtil.warn("登录失败: " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.warn("登录失败" + t.getMessage());
                    }
                });
            } else {
                DialogMaker.dismissProgressDialog();
                ToastUtil.warn("当前网络不可用");
            }
        } else {
            ToastUtil.warn("账号或密码为空");
        }
    }

    /**
     * 登录IM
     */
    private void LoginIMToken(String account, String imToken) {
        // The returned future is kept in loginRequest. onLoginDone clears it on the failure paths,
        // while the success path leaves it set.
        loginRequest = NimUIKit.login(new LoginInfo(account, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Only a successful IM login caches the account and persists the account and IM
                // token through Preferences.
                DataCache.setAccount(account);
                saveLoginInfo(account, imToken);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Both branches show a toast and return to this activity. Only the text differs:
                // credential and nonexistent-account codes show login_failed, and other codes show
                // the raw number.
                if (code == ResponseCode.RES_EUIDPASS || code == ResponseCode.RES_ENONEXIST) {
                    ToastUtil.warn(getResources().getString(R.string.login_failed));
                    mSwipeBackHelper.backwardAndFinish(AccountLoginActivity.class);
                } else {
                    ToastUtil.warn("登录失败: " + code);
                    mSwipeBackHelper.backwardAndFinish(AccountLoginActivity.class);
                }
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                ToastUtil.warn("登录失败" + exception.getMessage());
                mSwipeBackHelper.backwardAndFinish(AccountLoginActivity.class);
            }
        });
    }

    /**
     * Applies the user's notification toggle and status-bar settings to NIM. When no status-bar
     * config is stored yet, it takes DataCache's config and stores it, so later calls read the
     * stored copy.
     */
    static void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DataCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Used by the IM failure paths to drop the pending request and close the progress dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    private void saveUserData(Login.DataBean data) {
        SaveDataUtils.saveData(data);
    }

    /**
     * 是否需要跳转到完善信息页面
     */
    private boolean jump(Login.DataBean data) {
        Login.DataBean.UserBean user = data.getUser();
        // The profile counts as incomplete when the nickname or marital field is null or empty, or
        // when height or gender is 0. The null checks come before isEmpty() so a null value cannot
        // throw. For example, a user with every field set but height 0 returns true.
        if (user.getNickname() == null || user.getMarital() == null || user.getNickname().isEmpty() || user.getMarital().isEmpty() || user.getHeight() == 0 || user.getGender() == 0) {
            mSwipeBackHelper.forwardAndFinish(InputInfoActivity.class);
            return true;
        } else {
            return false;
        }
    }

    private boolean checkLogin(String userName, String pwd) {
        // Chinese characters only trigger a warning and do not fail the check.
        if (StringUtils.isContainChinese(userName) || StringUtils.isContainChinese(pwd)) {
            ToastUtil.warn(getString(R.string.has_ch));
        }
        // The method returns false only when a field is empty.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
            return false;
        }
        return true;
    }

    private void clickPwd() {

        // When close is false, the password is shown as plain text with the open-eye icon. The
        // flag then flips, so the next click hides it again.
        if (!close) {

            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_2x);
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_close_2x);
        }
        close = !close;

        // 光标跟着走
        mPwd.postInvalidate();
        Editable eText = mPwd.getText();
        // Changing the transformation method resets the cursor, so it is moved back to the end.
        // The trimmed length never exceeds the text length, so the index stays in range.
        Selection.setSelection(eText, mPwd.getText().toString().trim().length());
    }

    //在onTouch中对点击位置进行判断，如果在EditText的区域，忽略它，不收起键盘。
    //否则隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The keyboard is closed through edPhone, and edPhone loses
        // focus, even when the password field was focused. The event is still passed to super, so
        // the tap reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtil.isShouldHideInput(v, ev)) {
                InputMethodUtil.closeKeybord(edPhone, this);
                edPhone.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
