/*
 * Robolectric tests that drive the account-security screens through the app's real UI against a
 * scripted test server, and check both the widgets and the server's stored account afterwards. The
 * static helpers locate step pages inside multi-step screens, read the pager's current step, type
 * into fields and pay-password boxes, and walk the SMS steps, calling Harness.idle after each
 * action so that posted UI work runs before the next check. Every test creates a fresh phone
 * number and account, so no test depends on state left by another. Server failures are injected
 * with failNext before one click, and the next click then succeeds.
 */
package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.qlibrary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.login.AccountLoginActivity;
import im.lianliao.app.activity.login.PhoneLoginActivity;
import im.lianliao.app.activity.login.PhoneLoginThreeActivity;
import im.lianliao.app.activity.login.PhoneLoginTwoActivity;
import im.lianliao.app.activity.login.SetLoginPwdActivity;
import im.lianliao.app.activity.secure.ChangeLoginPwdActivity;
import im.lianliao.app.activity.secure.ChangePayActivity;
import im.lianliao.app.activity.secure.ForgetLoginPwActivity;
import im.lianliao.app.activity.secure.ForgetPayPwActivity;
import im.lianliao.app.activity.secure.SetLoginActivity;
import im.lianliao.app.activity.secure.SetPayActivity;
import im.lianliao.app.activity.secure.TrueNameAuthActivity;
import im.lianliao.app.activity.setting.AccountSecActivity;
import im.lianliao.app.fragment.secure.login.ChangeLoginPwdOneFragment;
import im.lianliao.app.fragment.secure.login.ChangeLoginPwdTwoFragment;
import im.lianliao.app.fragment.secure.login.FindLoginPwdOneFragment;
import im.lianliao.app.fragment.secure.login.FindLoginPwdTwoFragment;
import im.lianliao.app.fragment.secure.login.SetLoginPwdOneFragment;
import im.lianliao.app.fragment.secure.login.SetLoginPwdTwoFragment;
import im.lianliao.app.fragment.secure.pay.ChangePayOneFragment;
import im.lianliao.app.fragment.secure.pay.ChangePayThreeFragment;
import im.lianliao.app.fragment.secure.pay.ChangePayTwoFragment;
import im.lianliao.app.fragment.secure.pay.FindPayPwdFourFragment;
import im.lianliao.app.fragment.secure.pay.FindPayPwdOneFragment;
import im.lianliao.app.fragment.secure.pay.FindPayPwdThreeFragment;
import im.lianliao.app.fragment.secure.pay.FindPayPwdTwoFragment;
import im.lianliao.app.fragment.secure.pay.SetPayOneFragment;
import im.lianliao.app.fragment.secure.pay.SetPayThreeFragment;
import im.lianliao.app.fragment.secure.pay.SetPayTwoFragment;

/** Issue 8: real-name check, login password and pay password, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /** A valid ID card number (checksum included) unique to the phone. */
    private static String idNo(String phone) {
        // The body must be exactly 17 digits, so the phone must be 11 digits: 8 fixed digits, the
        // 8 digits after the phone's first three, and a trailing 1 make 17. A shorter phone makes
        // charAt throw, and a longer one is cut off after 17 by the loop.
        String body = "11010519" + phone.substring(3) + "1";
        // Each of the 17 digits is multiplied by its weight, and the sum modulo 11 picks the last
        // character.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // The remainder 0..10 indexes this 11-character string. For example, a sum of 101 gives
        // 101 % 11 = 2, which picks 'X'; a remainder of 0 picks '1'.
        return body + "10X98765432".charAt(sum % 11);
    }

    /** The view of the step page of this type, once shown. */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        // Idling first lets pending fragment transactions commit, so a page the pager has just
        // created is included in the list.
        Harness.idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is still null has not been laid out as a page yet, so it is
            // skipped rather than returned.
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // An AssertionError, not a null, so that a missing page fails the test at this point with
        // the page's class name.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static int step(Activity screen) {
        // The first ViewPager in the window's view tree gives the step index, which starts at 0. A
        // screen without one throws NullPointerException here.
        return find(screen.getWindow().getDecorView(), ViewPager.class).getCurrentItem();
    }

    /**
     * Depth-first, parent before children, so the first match in layout order wins. It returns the
     * view itself when it matches, and null when nothing in the tree matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * This does not idle, because it only sets text; the following tap idles after the click.
     */
    private static void fill(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    private static void tap(View page, int id) {
        // The click handler may post work or start requests, so idling afterwards lets its queued
        // UI work run before the caller asserts.
        page.findViewById(id).performClick();
        Harness.idle();
    }

    /** Types the six digits into the page's pay-password boxes. */
    private static void pay(View page, String digits) {
        // The EditText is looked up inside the pwdView widget rather than by id. No button is
        // tapped afterwards, so whatever the page does next follows from the text change alone,
        // which the idle then lets run.
        find(page.findViewById(R.id.pwdView), EditText.class).setText(digits);
        Harness.idle();
    }

    /** Account security, opened from the me tab. */
    private static AccountSecActivity security(NewHomeActivity home) {
        // The security screen is reached through the row on the home screen's me tab each time, so
        // it reflects the latest stored state.
        Harness.meRow(home, R.id.rl_sec);
        return Harness.next(AccountSecActivity.class);
    }

    /** Signs in with an SMS code (the account has no login password) up to the set-password screen. */
    private static SetLoginPwdActivity codeSignIn(String phone) {
        // The account is expected to have no login password, which is why this code sign-in ends
        // on the set-password offer instead of the home screen.
        AccountLoginActivity login = Harness.loginScreen();
        Harness.type(login, R.id.user_name_input, phone);
        Harness.click(login, R.id.code_login);
        Harness.click(Harness.next(PhoneLoginActivity.class), R.id.go_to_next);
        Harness.click(Harness.next(PhoneLoginTwoActivity.class), R.id.accept_yes);
        PhoneLoginThreeActivity three = Harness.next(PhoneLoginThreeActivity.class);
        Harness.click(three, R.id.get_check);
        Harness.waitFor(() -> SERVER.lastSmsCode(phone) != null);
        Harness.type(three, R.id.check_code, SERVER.lastSmsCode(phone));
        Harness.click(three, R.id.btn_land);
        return Harness.next(SetLoginPwdActivity.class);
    }

    /** The SMS step of the forgot/set screens: send the code, type it, go on. */
    private static void smsStep(Activity screen, View page, String phone) {
        // The code is read only after the success toast appears, so that lastSmsCode already holds
        // the code this tap requested.
        tap(page, R.id.get_check);
        Harness.waitFor(() -> "验证码发送成功，请注意查收".equals(Harness.toast()));
        fill(page, R.id.check_code, SERVER.lastSmsCode(phone));
        tap(page, R.id.check_sms_lg);
        // The SMS page is always step 0; the helper returns once the pager has moved to step 1.
        Harness.waitFor(() -> step(screen) == 1);
    }

    /**
     * Pay-password setup is refused until a real-name check succeeds. The first ID number fails
     * the format check, a 500 gives the network-failure toast, and the retry succeeds and locks
     * the form.
     */
    @Test
    public void realNameCheck() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "123456", "实名用户");
        NewHomeActivity home = Harness.signIn(phone, "123456");
        Harness.click(security(home), R.id.rl_update_pay);
        assertEquals("请先完成实名认证", Harness.toast());
        Harness.meRow(home, R.id.rl_auth);
        TrueNameAuthActivity auth = Harness.next(TrueNameAuthActivity.class);
        Harness.type(auth, R.id.true_name, "王小明");
        Harness.type(auth, R.id.true_num, "123");
        Harness.click(auth, R.id.btn_auth);
        Harness.waitFor(() -> "身份证号码格式不正确".equals(Harness.toast()));
        String no = idNo(phone);
        Harness.type(auth, R.id.true_num, no);
        // Only the next request to this path fails, so the repeated click on the same form reaches
        // the server normally.
        SERVER.failNext("/user/authentication", 500);
        Harness.click(auth, R.id.btn_auth);
        Harness.waitFor(() -> "网络连接失败，请检测网络后重试".equals(Harness.toast()));
        Harness.click(auth, R.id.btn_auth);
        Harness.waitFor(() -> "认证成功".equals(Harness.toast()));
        // After success the name shows only its last character, and the number keeps its first 4
        // and last 4 characters with 10 stars between. For an 18-character number that is 4 + 10 +
        // 4 = 18 characters.
        assertEquals("**明", text(auth, R.id.true_name));
        assertEquals(no.substring(0, 4) + "**********" + no.substring(14), text(auth, R.id.true_num));
        assertFalse(auth.findViewById(R.id.true_num).isEnabled());
        assertEquals(View.GONE, auth.findViewById(R.id.btn_auth).getVisibility());
        // The server stores 2 for an account that has passed the check.
        assertEquals(2, SERVER.account(id).getAuthentication());
        // The same row that toasted before now opens the pay-password setup, which shows the check
        // has taken effect.
        Harness.click(security(home), R.id.rl_update_pay);
        Harness.next(SetPayActivity.class);
        // A freshly launched home screen must show the verified state on tab 3, which proves the
        // status is loaded again and not kept from the earlier screen.
        NewHomeActivity again = Harness.launch(NewHomeActivity.class);
        Harness.tab(again, 3);
        Harness.waitFor(() -> "已认证".equals(text(again, R.id.tv_auth)));
    }

    @Test
    public void setLoginPassword() {
        // After a code sign-in the app offers to set one; the flag it stores opens account security.
        String phone = Harness.newPhone();
        // A null password makes the account one that can only sign in by code, which is what leads
        // to the set-password offer.
        String id = SERVER.createAccount(phone, null, "验证码用户");
        SetLoginPwdActivity offer = codeSignIn(phone);
        Harness.type(offer, R.id.user_pw, "abc111");
        // The offer screen stays open after the failure, so the second click on go_home sends the
        // password again and then goes on to home.
        SERVER.failNext("/account/findPassword1", 500);
        Harness.click(offer, R.id.go_home);
        Harness.waitFor(() -> "网络连接失败，请检测网络后重试".equals(Harness.toast()));
        Harness.click(offer, R.id.go_home);
        NewHomeActivity home = Harness.next(NewHomeActivity.class);
        assertEquals("abc111", SERVER.account(id).getPassword());
        assertEquals("已设置", text(security(home), R.id.set_login_wd));

        // Skipped there, it is set from account security: a mismatched repeat goes back a step.
        String phone2 = Harness.newPhone();
        String id2 = SERVER.createAccount(phone2, null, "验证码用户");
        // jump_main skips the offer, so the security screen still reports the login password as
        // not set.
        Harness.click(codeSignIn(phone2), R.id.jump_main);
        home = Harness.next(NewHomeActivity.class);
        AccountSecActivity sec = security(home);
        assertEquals("未设置", text(sec, R.id.set_login_wd));
        Harness.click(sec, R.id.rl_set_login);
        SetLoginActivity set = Harness.next(SetLoginActivity.class);
        View one = page(set, SetLoginPwdOneFragment.class);
        fill(one, R.id.user_pwd_input, "pw1111");
        tap(one, R.id.next_new_lw);
        View two = page(set, SetLoginPwdTwoFragment.class);
        fill(two, R.id.user_pwd_input, "pw2222");
        tap(two, R.id.goto_next_step);
        // A mismatched repeat shows a toast and returns the pager to step 0. Because the page
        // views are reused, the test fills the same views again for the second attempt.
        assertEquals("两次密码设置不一样", Harness.toast());
        assertEquals(0, step(set));
        fill(one, R.id.user_pwd_input, "pw1111");
        tap(one, R.id.next_new_lw);
        fill(two, R.id.user_pwd_input, "pw1111");
        tap(two, R.id.goto_next_step);
        Harness.waitFor(set::isFinishing);
        assertEquals("pw1111", SERVER.account(id2).getPassword());
        assertEquals("已设置", text(security(home), R.id.set_login_wd));
    }

    /**
     * A wrong old password keeps the flow on step 0. The right one moves it to step 1, and saving
     * the new password finishes the screen and stores 1 under user_pwd. The forgot flow then
     * replaces the new password with an SMS code.
     */
    @Test
    public void changeAndForgetLoginPassword() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "abc111", "改密用户");
        AccountSecActivity sec = security(Harness.signIn(phone, "abc111"));
        Harness.click(sec, R.id.rl_set_login);
        ChangeLoginPwdActivity change = Harness.next(ChangeLoginPwdActivity.class);
        View one = page(change, ChangeLoginPwdOneFragment.class);
        fill(one, R.id.user_pwd_input, "wrong1");
        tap(one, R.id.next_new_lw);
        Harness.waitFor(() -> "密码错误".equals(Harness.toast()));
        assertEquals(0, step(change));
        fill(one, R.id.user_pwd_input, "abc111");
        tap(one, R.id.next_new_lw);
        Harness.waitFor(() -> step(change) == 1);
        View two = page(change, ChangeLoginPwdTwoFragment.class);
        fill(two, R.id.user_pwd_input, "abc222");
        tap(two, R.id.goto_next_step);
        Harness.waitFor(change::isFinishing);
        assertEquals("修改成功", Harness.toast());
        // The local flag under user_info/user_pwd is 1 once a login password is known to exist.
        assertEquals(1, SPUtils.getIntValue("user_info", "user_pwd", 0));

        // The new one signs in; forgotten, it is reset with an SMS code.
        sec = security(Harness.signIn(phone, "abc222"));
        Harness.click(sec, R.id.rl_forget_login);
        ForgetLoginPwActivity forgot = Harness.next(ForgetLoginPwActivity.class);
        View sms = page(forgot, FindLoginPwdOneFragment.class);
        // The forgot page shows the signed-in phone number itself; the user does not type it.
        assertEquals(phone, ((TextView) sms.findViewById(R.id.phone_show)).getText().toString());
        smsStep(forgot, sms, phone);
        View fresh = page(forgot, FindLoginPwdTwoFragment.class);
        fill(fresh, R.id.user_pwd_input, "abc333");
        tap(fresh, R.id.alt_confim);
        Harness.waitFor(forgot::isFinishing);
        assertEquals("abc333", SERVER.account(id).getPassword());
    }

    /**
     * The account is given a real name up front, because pay setup is refused without one. Set,
     * change and forgot each end by comparing the server's stored pay password.
     */
    @Test
    public void payPassword() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "123456", "支付用户");
        String no = idNo(phone);
        SERVER.setRealName(id, "李四", no);
        NewHomeActivity home = Harness.signIn(phone, "123456");

        // Set: SMS code, the password, then its repeat (a mismatch goes back a step).
        AccountSecActivity sec = security(home);
        assertEquals("未设置", text(sec, R.id.set_pay_wd));
        Harness.click(sec, R.id.rl_update_pay);
        SetPayActivity set = Harness.next(SetPayActivity.class);
        smsStep(set, page(set, SetPayOneFragment.class), phone);
        pay(page(set, SetPayTwoFragment.class), "123456");
        pay(page(set, SetPayThreeFragment.class), "654321");
        // A mismatch in the set flow returns to step 1, the first pay-password page, because step
        // 0 is the SMS page.
        assertEquals("两次输入的密码不一致，请重新输入", Harness.toast());
        assertEquals(1, step(set));
        pay(page(set, SetPayTwoFragment.class), "123456");
        pay(page(set, SetPayThreeFragment.class), "123456");
        Harness.waitFor(set::isFinishing);
        assertEquals("123456", SERVER.account(id).getPayPassword());

        // Change: the old one is checked first.
        sec = security(home);
        assertEquals("已设置", text(sec, R.id.set_pay_wd));
        Harness.click(sec, R.id.rl_update_pay);
        ChangePayActivity change = Harness.next(ChangePayActivity.class);
        // A wrong old pay password gives the error toast and leaves the screen on this page, so
        // the next attempt types into the same page.
        pay(page(change, ChangePayOneFragment.class), "000000");
        Harness.waitFor(() -> "支付密码错误".equals(Harness.toast()));
        pay(page(change, ChangePayOneFragment.class), "123456");
        Harness.waitFor(() -> step(change) == 1);
        pay(page(change, ChangePayTwoFragment.class), "111111");
        pay(page(change, ChangePayThreeFragment.class), "111111");
        Harness.waitFor(change::isFinishing);
        assertEquals("111111", SERVER.account(id).getPayPassword());

        // Forgot: SMS code, ID number, the new one and its repeat.
        Harness.click(security(home), R.id.rl_forget_pay);
        ForgetPayPwActivity forgot = Harness.next(ForgetPayPwActivity.class);
        smsStep(forgot, page(forgot, FindPayPwdOneFragment.class), phone);
        // The ID number given to setRealName must be entered here; the step then moves to 2.
        View idPage = page(forgot, FindPayPwdTwoFragment.class);
        fill(idPage, R.id.true_num, no);
        tap(idPage, R.id.check_id_card);
        Harness.waitFor(() -> step(forgot) == 2);
        pay(page(forgot, FindPayPwdThreeFragment.class), "222222");
        pay(page(forgot, FindPayPwdFourFragment.class), "333333");
        // In the forgot flow a mismatched repeat leaves the pager on step 2, the first
        // new-password page, so the pair is typed again.
        assertEquals(2, step(forgot));
        pay(page(forgot, FindPayPwdThreeFragment.class), "222222");
        pay(page(forgot, FindPayPwdFourFragment.class), "222222");
        Harness.waitFor(forgot::isFinishing);
        assertEquals("222222", SERVER.account(id).getPayPassword());
    }
}
