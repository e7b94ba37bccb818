/*
 * Drives the home screen, the me tab, profile editing, settings, privacy, the blacklist and QR
 * scanning, each from a fresh account signed in through the login screen. Screens are taken up
 * with Harness, and their results are handed back by hand through Robolectric shadows. Each test
 * then checks both what the screen shows and what SERVER recorded. Server errors are set up with
 * failNext just before the request they should hit, and setLatestVersion is reset in a finally
 * block because SERVER is shared by every test in the JVM.
 */
package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.netease.nimlib.sdk.ImStandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.constant.VerifyType;

import com.example.qlibrary.utils.SPUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import im.lianliao.app.activity.home.AboutUsActivity;
import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.home.QrCodeActivity;
import im.lianliao.app.activity.login.AccountLoginActivity;
import im.lianliao.app.activity.pay.MoneyPackageActivity;
import im.lianliao.app.activity.secure.PrivacyActivity;
import im.lianliao.app.activity.secure.UserAgreementActivity;
import im.lianliao.app.activity.setting.AssignActivity;
import im.lianliao.app.activity.setting.ChangeNameActivity;
import im.lianliao.app.activity.setting.HelpActivity;
import im.lianliao.app.activity.setting.HelpDetailActivity;
import im.lianliao.app.activity.setting.PrivacySetActivity;
import im.lianliao.app.activity.setting.SettingActivity;
import im.lianliao.app.activity.setting.UserCenterActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.common.media.imagepicker.ImagePickerActivity;
import im.lianliao.app.contact.activity.BlackListActivity;
import im.lianliao.app.common.ui.dialog.DialogMaker;

/** Issue 9: home, me tab, profile and settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeTabsBadgesAndUpdateCheck() {
        String phone = Harness.newPhone();
        String me = SERVER.createAccount(phone, "123456", "小明");
        String friend = SERVER.createAccount(Harness.newPhone(), "123456", "小红");
        // The friend, signed in elsewhere, asks to be friends and writes before I sign in.
        NIMClient.getService(AuthService.class).login(new LoginInfo(friend, SERVER.account(friend).getImToken()));
        // Idling runs the friend's login callback, so the friend request and the message below go
        // out from a session signed in as the friend.
        Harness.idle();
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(me, VerifyType.VERIFY_REQUEST, "加个好友"));
        ImStandIn.sendTextMessage(friend, me, "你好");
        Harness.idle();

        NewHomeActivity home = Harness.signIn(phone, "123456");
        // Waits for the loading dialog to close, so the later dialog checks do not see it.
        Harness.waitFor(() -> !DialogMaker.isShowing());
        ViewPager pages = home.findViewById(R.id.vp_content);
        // Four pages, one for each bottom tab; tapping tab 2 moves the pager to page 2.
        assertEquals(4, pages.getAdapter().getCount());
        Harness.tab(home, 2);
        assertEquals(2, pages.getCurrentItem());
        // The chats badge counts the one message and the contacts badge the one friend request,
        // both sent before sign-in.
        assertEquals("1", Harness.badge(home, 0));
        assertEquals("1", Harness.badge(home, 1));
        // While the server reports no newer version, no dialog is showing.
        assertTrue(Harness.dialog() == null || !Harness.dialog().isShowing());

        // 2.0 is above the app's 1.0 shown in About, so a freshly launched home screen asks to
        // update. The finally block clears it again so that other tests see no update.
        SERVER.setLatestVersion("2.0");
        try {
            Harness.launch(NewHomeActivity.class);
            Harness.waitFor(() -> Harness.dialog() != null && Harness.dialog().isShowing());
            assertTrue(Harness.texts(Harness.dialog().getWindow().getDecorView()).contains("更新提醒"));
        } finally {
            SERVER.setLatestVersion(null);
        }
    }

    /** Coming back asks for nothing again; a group pick without members or met by a server error. */
    @Test
    public void homeResumesAndGroupPicksThatFail() {
        String phone = Harness.newPhone();
        String me = SERVER.createAccount(phone, "123456", "建群");
        String friend = SERVER.createAccount(Harness.newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        Harness.signIn(phone, "123456");
        // A second home screen is built directly. The same permission object after pause and
        // resume shows that resuming requested nothing new, since assertSame compares identity.
        ActivityController<NewHomeActivity> controller = Robolectric.buildActivity(NewHomeActivity.class).setup();
        NewHomeActivity home = controller.get();
        Object asked = shadowOf(home).getLastRequestedPermission();
        controller.pause().resume();
        assertSame(asked, shadowOf(home).getLastRequestedPermission());

        // later resets the fast-click guard, so the tap on the add button is taken.
        Harness.later();
        Harness.click(home, R.id.tv_add_contract);
        Harness.pick("创建群");
        Intent select = Harness.next(ContactSelectActivity.class).getIntent();
        // The same picker intent is answered three times: first with no data, which gives the
        // prompt, then with an empty list, then with the friend while the blocked-check request
        // fails.
        shadowOf(home).receiveResult(select, Activity.RESULT_OK, null);
        assertEquals("请选择至少一个联系人！", Harness.toast());
        shadowOf(home).receiveResult(select, Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT_DATA", new ArrayList<>()));
        // failNext is set right before the third result, so only its check request fails, and no
        // team is created from any of the three answers.
        SERVER.failNext("/user/judgeblocked", 500);
        shadowOf(home).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("RESULT_DATA", new ArrayList<>(Collections.singletonList(friend))));
        Harness.waitFor(() -> "网络连接失败，请稍后重试".equals(Harness.toast()));
        assertTrue(ImStandIn.teams(me).isEmpty());
    }

    /** The me tab again, as after coming back to the home screen. */
    private static NewHomeActivity meTab() {
        // A new home instance stands for coming back, so its me tab reloads from storage and the
        // server.
        NewHomeActivity home = Harness.launch(NewHomeActivity.class);
        Harness.tab(home, 3);
        return home;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity to) {
        // One idle is expected to finish the screen; unlike Harness.returnResult, this does not
        // wait.
        Harness.idle();
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Harness.idle();
    }

    /** Picks a row of the open picker dialog and confirms it. */
    private static void pick(int row) {
        AlertDialog picker = (AlertDialog) Harness.dialog();
        // Clicking the row with no view selects it by position, and the positive button confirms
        // the choice.
        picker.getListView().performItemClick(null, row, row);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
    }

    @Test
    public void meTabShowsStoredThenServerData() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "123456", "我的页");
        // The cash is added before sign-in, so the first load already includes it while the
        // balance is still hidden.
        SERVER.addCash(id, 12.5);
        NewHomeActivity home = Harness.signIn(phone, "123456");
        Harness.tab(home, 3);
        assertEquals("我的页", text(home, R.id.tv_user_name));
        // The middle digits are masked. For 13900012345 it shows 139*****345: the first three
        // digits, five stars, then the digits from index 8.
        assertEquals("手机号:" + phone.substring(0, 3) + "*****" + phone.substring(8), text(home, R.id.user_phone));
        assertEquals("未认证", text(home, R.id.tv_auth));
        assertEquals("****", text(home, R.id.tv_money_num));

        // 隐藏 turned off in the wallet: the balance shows, fresh from the server.
        Harness.meRow(home, R.id.rl_money);
        Harness.click(Harness.next(MoneyPackageActivity.class), R.id.eye_momey);
        // 12.5 plus 7.5 makes 20.0, and a new home shows that amount only if it reads the balance
        // from the server.
        SERVER.addCash(id, 7.5);
        NewHomeActivity again = meTab();
        Harness.waitFor(() -> "20.0".equals(text(again, R.id.tv_money_num)));

        // A login token the server no longer knows (code 1001) leads to the login screen.
        SPUtils.putStringValue("user_info", "loginToken", "0000");
        // Only starting the login screen is checked, not what it shows.
        meTab();
        Harness.next(AccountLoginActivity.class);
    }

    @Test
    public void profileChanges() throws Exception {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "123456", "资料");
        NewHomeActivity home = Harness.signIn(phone, "123456");
        Harness.meRow(home, R.id.rl_user_info);
        UserCenterActivity center = Harness.next(UserCenterActivity.class);
        // 170cm comes from the server, so seeing it means the profile has loaded; unmarried and
        // male are the other values shown.
        Harness.waitFor(() -> "170cm".equals(text(center, R.id.tv_user_height)));
        assertEquals("资料", text(center, R.id.tv_nickname));
        assertEquals("未婚", text(center, R.id.tv_user_marry));
        assertEquals("男", text(center, R.id.tv_sex));

        Harness.click(center, R.id.rl_user_nick);
        ChangeNameActivity name = Harness.next(ChangeNameActivity.class);
        assertEquals("资料", text(name, R.id.info));
        Harness.type(name, R.id.info, "新名字");
        Harness.click(name, R.id.save);
        // The new name reaches the server only after the edit screen has finished and its result
        // has come back to the profile screen.
        back(name, center);
        Harness.waitFor(() -> "新名字".equals(SERVER.account(id).getNickname()));

        Harness.click(center, R.id.rl_user_assign);
        AssignActivity assign = Harness.next(AssignActivity.class);
        Harness.type(assign, R.id.assign_et, "今天天气不错");
        Harness.click(assign, R.id.save);
        back(assign, center);
        Harness.waitFor(() -> "今天天气不错".equals(SERVER.account(id).getSign()));

        Harness.click(center, R.id.rl_user_height);
        // Row 95 gives 175 cm, which means the height picker starts at 80 cm in row 0.
        pick(175 - 80);
        Harness.waitFor(() -> SERVER.account(id).getHeight() == 175);
        Harness.click(center, R.id.rl_user_marry);
        // Row 1 of the marital picker is 已婚.
        pick(1);
        Harness.waitFor(() -> "已婚".equals(SERVER.account(id).getMarital()));
        // texts adds a newline after each visible text, so this shows the nickname view holds
        // exactly one text.
        assertEquals("新名字\n", Harness.texts(center.findViewById(R.id.tv_nickname)));
        assertEquals("175cm", text(center, R.id.tv_user_height));
        assertEquals("已婚", text(center, R.id.tv_user_marry));
        assertEquals("今天天气不错", text(center, R.id.tv_user_assign));

        // Avatar: a picked picture is uploaded, then set on the server and in the IM user info.
        File photo = File.createTempFile("photo", ".jpg");
        // Any bytes will do here, since only the avatar URL stored afterwards is checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Harness.click(center, R.id.rl_change_head);
        ImagePickerActivity picker = Harness.next(ImagePickerActivity.class);
        // The picker itself starts a chooser for result; it is answered with the file's URI, and
        // the picker's own result then goes back to the profile screen.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        back(picker, center);
        Harness.waitFor(() -> SERVER.account(id).getAvatar() != null);
        // The same avatar URL reaches the IM user info, not only the server.
        assertEquals(SERVER.account(id).getAvatar(), NimUIKit.getUserInfoProvider().getUserInfo(id).getAvatar());

        NewHomeActivity again = meTab();
        Harness.waitFor(() -> "新名字".equals(text(again, R.id.tv_user_name)));
    }

    @Test
    public void settingsPrivacyBlacklistAboutHelp() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "123456", "设置");
        String other = SERVER.createAccount(Harness.newPhone(), "123456", "讨厌鬼");
        NewHomeActivity home = Harness.signIn(phone, "123456");
        Harness.meRow(home, R.id.rl_setting);
        SettingActivity settings = Harness.next(SettingActivity.class);

        Harness.click(settings, R.id.rl_privacy);
        PrivacySetActivity privacy = Harness.next(PrivacySetActivity.class);
        CompoundButton byPhone = privacy.findViewById(R.id.phone_switch);
        // The switches take their states from the server. By phone starts checked, and tapping it
        // stores 1, where the failure test sees a checked switch with 2.
        Harness.waitFor(byPhone::isChecked);
        assertFalse(((CompoundButton) privacy.findViewById(R.id.add_switch)).isChecked());
        byPhone.performClick();
        Harness.waitFor(() -> SERVER.account(id).getPrivacy("allow_mobile_search") == 1);

        NIMClient.getService(FriendService.class).addToBlackList(other);
        Harness.idle();
        Harness.click(privacy, R.id.black_list);
        BlackListActivity black = Harness.next(BlackListActivity.class);
        ListView list = black.findViewById(R.id.lv_black_list);
        // Getting row 0 from the adapter builds it without waiting for a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("讨厌鬼", ((TextView) row.findViewById(R.id.black_name)).getText().toString());
        row.findViewById(R.id.black_remove).performClick();
        Harness.waitFor(() -> "移除黑名单成功".equals(Harness.toast()));
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList(other));

        // The settings screen is still alive after the privacy and blacklist screens, so its rows
        // can be tapped again.
        Harness.click(settings, R.id.rl_about);
        AboutUsActivity about = Harness.next(AboutUsActivity.class);
        assertEquals("当前版本号1.0", text(about, R.id.current_version_num));
        Harness.click(about, R.id.user_agement);
        Harness.next(UserAgreementActivity.class);
        Harness.click(about, R.id.user_privacy);
        Harness.next(PrivacyActivity.class);

        Harness.click(settings, R.id.rl_help);
        // The first help row opens the detail page for the wrong-sex question.
        Harness.click(Harness.next(HelpActivity.class), R.id.rl_help_one);
        assertEquals("性别填错问题", text(Harness.next(HelpDetailActivity.class), R.id.title_detail_help));
    }

    @Test
    public void privacyFailuresAreShown() {
        String phone = Harness.newPhone();
        String id = SERVER.createAccount(phone, "123456", "隐私");
        Harness.signIn(phone, "123456");
        // Only the load request fails, so the second launch below reads the privacy settings
        // normally.
        SERVER.failNext("/user/privacy", 500);
        Harness.launch(PrivacySetActivity.class);
        Harness.waitFor(() -> "网络连接失败，请检测网络后重试".equals(Harness.toast()));

        // A failed update is shown, and the switch goes back to what the server holds.
        PrivacySetActivity privacy = Harness.launch(PrivacySetActivity.class);
        CompoundButton byPhone = privacy.findViewById(R.id.phone_switch);
        Harness.waitFor(byPhone::isChecked);
        // Clears the earlier identical toast, which would otherwise satisfy the wait below before
        // the update has failed.
        ShadowToast.reset();
        SERVER.failNext("/user/privacyupdate", 500);
        byPhone.performClick();
        // After the failed update the switch is checked again and the server still holds 2.
        Harness.waitFor(() -> "网络连接失败，请检测网络后重试".equals(Harness.toast()) && byPhone.isChecked());
        assertEquals(2, (int) SERVER.account(id).getPrivacy("allow_mobile_search"));
    }

    @Test
    public void scanningAWebPageQrCode() {
        String phone = Harness.newPhone();
        SERVER.createAccount(phone, "123456", "扫码");
        NewHomeActivity home = Harness.signIn(phone, "123456");
        Harness.meRow(home, R.id.rl_user_info);
        Harness.click(Harness.next(UserCenterActivity.class), R.id.rl_user_qrcode);
        QrCodeActivity qr = Harness.next(QrCodeActivity.class);
        Harness.click(qr, R.id.scan_next);
        Intent scan = shadowOf(qr).getNextStartedActivityForResult().intent;
        // A result holding a web address is not taken as a code, and the screen shows 扫描失败.
        shadowOf(qr).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://www.example.com/"));
        Harness.idle();
        assertEquals("扫描失败", Harness.toast());
    }
}
