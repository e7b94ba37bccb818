/*
 * Robolectric tests of the sign-in paths (consent on first start, password login, registration
 * with the profile form, code login, password reset, being kicked out and logging out), each
 * driven through the app's screens against the scripted test server. Checks cover the next
 * activity started, toasts, the progress dialog, the IM account reported by ImStandIn, and the
 * values left in SPUtils' user_info store.
 */
package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.click;
import static im.lianliao.app.Harness.next;
import static im.lianliao.app.Harness.signIn;
import static im.lianliao.app.Harness.type;
import static im.lianliao.app.Harness.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.qlibrary.utils.SPUtils;
import com.netease.nimlib.sdk.ImStandIn;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.login.AccountLoginActivity;
import im.lianliao.app.activity.login.ForgetPwdActivity;
import im.lianliao.app.activity.login.ForgetPwdTwoActivity;
import im.lianliao.app.activity.login.PhoneLoginActivity;
import im.lianliao.app.activity.login.PhoneLoginThreeActivity;
import im.lianliao.app.activity.login.PhoneLoginTwoActivity;
import im.lianliao.app.activity.login.SetLoginPwdActivity;
import im.lianliao.app.activity.register.InputInfoActivity;
import im.lianliao.app.activity.register.RegisterActivity;
import im.lianliao.app.activity.register.RegisterTwoActivity;
import im.lianliao.app.activity.secure.PrivacyActivity;
import im.lianliao.app.activity.secure.UserAgreementActivity;
import im.lianliao.app.activity.setting.SettingActivity;
import im.lianliao.app.common.media.imagepicker.ImagePickerActivity;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.retrofit.OkHttp3Manager;

/** Sign-in jobs, from the login screen that the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The spans come from the whole text, in the order getSpans returns them; on these screens
     * index 0 opens the user agreement and 1 opens the privacy text. Text that is not Spanned
     * throws ClassCastException.
     */
    private static void clickSpan(TextView view, int index) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[index].onClick(view);
    }

    @Test
    public void firstStartAsksConsentAndLinksTheTexts() {
        AccountLoginActivity login = Harness.launch(AccountLoginActivity.class);
        Dialog consent = Harness.dialog();
        // The links inside the consent dialog are opened while the dialog stays up, so it is still
        // usable for the button press after them.
        clickSpan(consent.findViewById(R.id.tv_msg), 0);
        next(UserAgreementActivity.class);
        clickSpan(consent.findViewById(R.id.tv_msg), 1);
        next(PrivacyActivity.class);
        // btn_2 accepts: it stores is_first as true, closes the dialog and leaves the login screen
        // open.
        consent.findViewById(R.id.btn_2).performClick();
        assertTrue(SPUtils.getBooleanValue("user_info", "is_first", false));
        assertFalse(consent.isShowing());
        assertFalse(login.isFinishing());
        clickSpan(login.findViewById(R.id.xieyi_tip), 0);
        next(UserAgreementActivity.class);
        clickSpan(login.findViewById(R.id.xieyi_tip), 1);
        next(PrivacyActivity.class);

        // Resetting the flag to false makes the next launch show the consent dialog again, where
        // btn_1 declines and finishes the login screen.
        SPUtils.putBooleanValue("user_info", "is_first", false);
        AccountLoginActivity again = Harness.launch(AccountLoginActivity.class);
        Harness.dialog().findViewById(R.id.btn_1).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void passwordLogin() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "pass123", "小明");
        AccountLoginActivity login = Harness.loginScreen();
        click(login, R.id.btn_land);
        // With both fields empty the error toast appears at once, without a server round trip, so
        // no wait is needed.
        assertEquals("账号或密码为空", Harness.toast());
        type(login, R.id.user_name_input, phone);
        type(login, R.id.user_pwd_input, "wrong1");
        click(login, R.id.btn_land);
        waitFor(() -> "账号或密码错误".equals(Harness.toast()));
        // A 500 on login must show its status code in the toast and close the progress dialog, not
        // leave it spinning.
        SERVER.failNext("/account/login", 500);
        click(login, R.id.btn_land);
        waitFor(() -> "登录失败: 500".equals(Harness.toast()));
        assertFalse(DialogMaker.isShowing());

        signIn(phone, "pass123");
        assertEquals(id, ImStandIn.currentAccount());
        // After a successful login neither password key holds the password; both read back as the
        // empty default.
        assertEquals("", SPUtils.getStringValue("user_info", "user_password", ""));
        assertEquals("", SPUtils.getStringValue("user_info", "input_password", ""));

        // An account with no nickname lands on the profile form instead of the home screen.
        String bare = Harness.newPhone();
        SERVER.createAccount(bare, "pass123", null);
        login = Harness.loginScreen();
        type(login, R.id.user_name_input, bare);
        type(login, R.id.user_pwd_input, "pass123");
        click(login, R.id.btn_land);
        next(InputInfoActivity.class);
    }

    @Test
    public void register() throws Exception {
        String phone = Harness.newPhone();
        RegisterActivity first = Harness.launch(RegisterActivity.class);
        type(first, R.id.register_input, phone);
        click(first, R.id.tv_register);
        RegisterTwoActivity second = next(RegisterTwoActivity.class);
        click(second, R.id.get_check);
        waitFor(() -> SERVER.lastSmsCode(phone) != null);
        // A wrong code keeps the user on the second register page with an error toast; the real
        // code then registers the phone and opens the profile form.
        type(second, R.id.check_code, "0000");
        click(second, R.id.tv_register);
        waitFor(() -> "验证码错误".equals(Harness.toast()));
        type(second, R.id.check_code, SERVER.lastSmsCode(phone));
        click(second, R.id.tv_register);
        InputInfoActivity form = next(InputInfoActivity.class);
        String id = SERVER.accountByPhone(phone).getId();
        assertEquals(id, ImStandIn.currentAccount());
        // Registration signs the new account into IM and stores the server's login token under
        // user_register_login_token.
        assertEquals(SERVER.account(id).getLoginToken(), SPUtils.getStringValue("user_info", "user_register_login_token", ""));

        // The profile form: avatar, nickname, gender, birthday, height, marital status.
        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes are enough for the picker to receive a file Uri; the test needs the file to
        // exist, not to be a real image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(form, R.id.user_icon);
        ImagePickerActivity picker = next(ImagePickerActivity.class);
        // The picker starts a chooser for a result; feeding the photo's Uri back to it, then the
        // picker's result to the form, stands in for the user choosing a picture.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Harness.returnResult(form, picker);
        type(form, R.id.tv_nickname, "新人");
        click(form, R.id.edit_radio_nan);
        // Each of these fields opens a dialog, and confirm accepts its preselected value.
        for (int field : new int[]{R.id.tv_birthday, R.id.register_height, R.id.register_marry}) {
            click(form, field);
            confirm();
        }
        // A failed send closes the progress dialog and says so, whether the server errs or a new
        // connection drops (OkHttp sends again on a reused one).
        for (int status : new int[]{500, 0}) {
            // Toasts are cleared each round so that waitFor cannot be satisfied by the identical
            // toast from the previous round.
            ShadowToast.reset();
            // Evicting pooled connections makes the failing request open a new connection, so
            // status 0 exercises a dropped new connection rather than a retry on a reused one.
            OkHttp3Manager.getOkHttpClient().connectionPool().evictAll();
            SERVER.failNext("/user/update", status);
            click(form, R.id.register_done);
            confirm();
            waitFor(() -> "资料更新失败".equals(Harness.toast()));
            assertFalse(DialogMaker.isShowing());
        }
        // With no failure queued, the same form submits and the home screen opens with the
        // nickname stored on the server.
        click(form, R.id.register_done);
        confirm();
        next(NewHomeActivity.class);
        assertEquals("新人", SERVER.account(id).getNickname());
    }

    /** Presses the positive button of the dialog on screen. */
    private static void confirm() {
        ((AlertDialog) Harness.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler and anything it posts run before the caller
        // continues.
        Harness.idle();
    }

    @Test
    public void codeLogin() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "pass123", "小红");
        AccountLoginActivity login = Harness.loginScreen();
        click(login, R.id.code_login);
        PhoneLoginActivity enter = next(PhoneLoginActivity.class);
        type(enter, R.id.user_phone_input, phone);
        click(enter, R.id.go_to_next);
        // accept_yes on the intermediate page leads to the code page; the code the server recorded
        // for this phone then signs in.
        click(next(PhoneLoginTwoActivity.class), R.id.accept_yes);
        PhoneLoginThreeActivity code = next(PhoneLoginThreeActivity.class);
        click(code, R.id.get_check);
        waitFor(() -> SERVER.lastSmsCode(phone) != null);
        type(code, R.id.check_code, SERVER.lastSmsCode(phone));
        click(code, R.id.btn_land);
        next(NewHomeActivity.class);
        assertEquals(id, ImStandIn.currentAccount());
    }

    @Test
    public void forgottenPasswordThenLogin() {
        String phone = Harness.newPhone();
        SERVER.createAccount(phone, "old123", "小刚");
        AccountLoginActivity login = Harness.loginScreen();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.user_phone_input, phone);
        click(forget, R.id.go_to_next);
        ForgetPwdTwoActivity reset = next(ForgetPwdTwoActivity.class);
        // The code, the new password and the confirm tap are all on the one reset page, which
        // returns to the login screen.
        click(reset, R.id.get_check);
        waitFor(() -> SERVER.lastSmsCode(phone) != null);
        type(reset, R.id.check_code, SERVER.lastSmsCode(phone));
        type(reset, R.id.user_pwd_input, "new123");
        click(reset, R.id.alt_confim);
        next(AccountLoginActivity.class);
        assertEquals("new123", SERVER.accountByPhone(phone).getPassword());
        signIn(phone, "new123");
    }

    @Test
    public void kickedOutGoesBackToLogin() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "pass123", "小李");
        NewHomeActivity home = signIn(phone, "pass123");
        // The kick arrives from the IM side, not from a UI action, and must finish the home
        // screen, open the login screen and show a dialog whose text includes "下线通知".
        ImStandIn.kick(id);
        AccountLoginActivity login = next(AccountLoginActivity.class);
        assertTrue(home.isFinishing());
        assertTrue(Harness.texts(Harness.dialog().getWindow().getDecorView()).contains("下线通知"));
    }

    @Test
    public void logoutFromSettings() {
        String phone = Harness.newPhone();
        SERVER.createAccount(phone, "pass123", "小王");
        NewHomeActivity home = signIn(phone, "pass123");
        SettingActivity settings = Harness.launch(SettingActivity.class);
        click(settings, R.id.btn_logout);
        ((AlertDialog) Harness.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Harness.deliver is called for the home screen before the login screen is expected; the
        // logout only completes once it has run.
        Harness.deliver(NewHomeActivity.class);
        next(AccountLoginActivity.class);
        assertTrue(home.isFinishing());
        assertNull(ImStandIn.currentAccount());
        // Logout clears the stored loginToken and the IM account, and the next login screen's
        // password field comes up empty.
        assertEquals("", SPUtils.getStringValue("user_info", "loginToken", ""));
        AccountLoginActivity later = Harness.loginScreen();
        assertEquals("", ((TextView) later.findViewById(R.id.user_pwd_input)).getText().toString());
    }
}
