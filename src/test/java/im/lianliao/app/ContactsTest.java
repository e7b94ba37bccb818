/*
 * Drives the app end to end under Robolectric. Each test creates fresh accounts on SERVER, links
 * them through ImStandIn, and signs in through Harness. It then clicks through home tabs, friend
 * cards, dialogs and QR screens, and checks both what the screens show and the server or IM state
 * that results. Private helpers open the screens several tests share (a friend's card, the
 * add-friend screen, the scanner) and read results back (a chat title, a decoded QR bitmap, a
 * gallery count). PhoneBook is registered as the contacts provider only in the phone-contacts
 * test, and its static number must be set before that screen queries it.
 */
package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.find;
import static im.lianliao.app.Harness.later;
import static im.lianliao.app.Harness.newPhone;
import static im.lianliao.app.Harness.next;
import static im.lianliao.app.Harness.pick;
import static im.lianliao.app.Harness.press;
import static im.lianliao.app.Harness.signIn;
import static im.lianliao.app.Harness.tab;
import static im.lianliao.app.Harness.texts;
import static im.lianliao.app.Harness.toast;
import static im.lianliao.app.Harness.type;
import static im.lianliao.app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.netease.nimlib.sdk.ImStandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nanchen.scanner.module.CaptureActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import im.lianliao.app.activity.home.ContractActivity;
import im.lianliao.app.activity.home.JoinTeamActivity;
import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.home.QrCodeActivity;
import im.lianliao.app.activity.home.ReportActivity;
import im.lianliao.app.activity.home.SearchFriendActivity;
import im.lianliao.app.activity.home.TeamViewActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.common.CommonUtil;
import im.lianliao.app.contact.activity.AliasAltActivity;
import im.lianliao.app.contact.activity.AddFriendActivity;
import im.lianliao.app.contact.activity.PersonalCardActivity;
import im.lianliao.app.session.activity.MessageActivity;
import im.lianliao.app.team.activity.AdvancedQrCodeActivity;

/** Issue 12: contacts, friends, groups and QR codes, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The card of the friend at this position of the contacts tab. */
    private static PersonalCardActivity friendCard(NewHomeActivity home, int position) {
        // The friends list lives on tab index 1, so the tab is switched before lv_friend is read.
        // The position counts the ListView's visible child rows, so 0 is the first row on screen,
        // not an adapter index.
        tab(home, 1);
        ((ListView) home.findViewById(R.id.lv_friend)).getChildAt(position).performClick();
        // next is given the expected class, so the card that the row click opened is handed back
        // for the caller to drive.
        return next(PersonalCardActivity.class);
    }

    /** How many pictures named with this prefix the gallery (the media store) holds. */
    private static int pictures(String prefix) {
        // Selects by DISPLAY_NAME LIKE prefix plus "%". For example, "qr_" matches any name that
        // begins with qr_. The try-with-resources block closes the cursor after counting.
        try (Cursor saved = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?", new String[]{prefix + "%"}, null)) {
            // Every matching row is counted, so the tests that expect exactly 1 rely on the one
            // save being the only picture with that prefix.
            return saved.getCount();
        }
    }

    private static String title(MessageActivity chat) {
        // Tests compare this title against an alias or a team name to prove which conversation was
        // opened.
        return ((TextView) chat.findViewById(R.id.nim_message_title)).getText().toString();
    }

    /** 添加好友 from the chats tab's menu. */
    private static AddFriendActivity addFriendScreen(NewHomeActivity home) {
        later();
        Harness.click(home, R.id.tv_add_contract);
        // The menu entry is chosen by its visible label, so a renamed item breaks this helper for
        // every test that adds friends.
        pick("添加好友");
        return next(AddFriendActivity.class);
    }

    /**
     * One friend at sign-in gives count "1". A second friendship made on the IM side afterwards
     * must update the same count view and list in place, with no tab reload.
     */
    @Test
    public void contactsTabListsFriendsAndCountFollows() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        NewHomeActivity home = signIn(phone, "123456");
        // The count view reference is held so the later assertion checks that this same view was
        // refreshed.
        TextView count = home.findViewById(R.id.contract_num);
        assertEquals("1", count.getText().toString());

        tab(home, 1);
        ListView list = home.findViewById(R.id.lv_friend);
        assertTrue(texts(list).contains("小红"));
        list.getChildAt(0).performClick();
        PersonalCardActivity card = next(PersonalCardActivity.class);
        assertTrue(texts(card.getWindow().getDecorView()).contains("小红"));

        ImStandIn.makeFriends(me, SERVER.createAccount(newPhone(), "123456", "小刚"));
        // Lets the friend-change notification reach the UI thread before the count and list are
        // read again.
        Harness.idle();
        assertEquals("2", count.getText().toString());
        assertTrue(texts(list).contains("小刚"));
    }

    /**
     * Covers three search outcomes in order: the user's own account is refused with a toast, an
     * unknown number gets an alert dialog, and a registered number opens a card from which a
     * request is sent and later accepted.
     */
    @Test
    public void addFriendBySearchSendsRequestThatIsAccepted() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String otherPhone = newPhone();
        String other = SERVER.createAccount(otherPhone, "123456", "小芳");
        NewHomeActivity home = signIn(phone, "123456");

        AddFriendActivity add = addFriendScreen(home);
        // The search is given the account id returned by createAccount, not the phone number, and
        // that id is still recognised as self.
        type(add, R.id.search_friend_edit, me);
        Harness.click(add, R.id.done_add);
        assertEquals("不能添加自己为好友", toast());

        // This number is used as one without an account. PhoneBook below uses it the same way.
        type(add, R.id.search_friend_edit, "13000000000");
        Harness.click(add, R.id.done_add);
        // The not-found outcome appears as the latest AlertDialog's title, not a toast.
        // String.valueOf turns a missing title into "null", so the condition stays false until the
        // dialog arrives.
        waitFor(() -> "该用户不存在".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));

        type(add, R.id.search_friend_edit, otherPhone);
        Harness.click(add, R.id.done_add);
        PersonalCardActivity card = next(PersonalCardActivity.class);
        assertTrue(texts(card.getWindow().getDecorView()).contains("小芳"));
        // A stranger's card has no visible chat button, only the add button.
        assertFalse(card.findViewById(R.id.begin_chat).isShown());
        Harness.click(card, R.id.add_buddy);
        ((EditText) find(Harness.dialog().getWindow().getDecorView(), "")).setText("我是阿明");
        press("发送");
        waitFor(() -> "已发送好友申请".equals(toast()));
        // The other account is fresh, so its first system message is this request.
        SystemMessage request = ImStandIn.systemMessages(other).get(0);
        assertEquals(me, request.getFromAccount());
        assertEquals("我是阿明", request.getContent());

        // Signing in as the other account makes it the current session. The badge on tab 1 counts
        // the pending request and clears once that tab is shown.
        NewHomeActivity theirs = signIn(otherPhone, "123456");
        assertEquals("1", Harness.badge(theirs, 1));
        tab(theirs, 1);
        View requests = theirs.findViewById(R.id.ll_friend_request);
        // The row's texts are joined by newlines: the sender's name, the message, then the accept
        // button's label.
        assertTrue(texts(requests).contains("阿明\n我是阿明\n同意"));
        assertEquals("", Harness.badge(theirs, 1));
        find(requests, "同意").performClick();
        // Accepting removes the request row. Friendship is then checked both in the rendered list
        // and in ImStandIn.
        waitFor(() -> texts(requests).isEmpty());
        assertTrue(texts(theirs.findViewById(R.id.lv_friend)).contains("阿明"));
        assertTrue(ImStandIn.areFriends(me, other));
    }

    /**
     * Exercises every card action in one session. Deletion comes last because it finishes the card
     * that the earlier steps still click on.
     */
    @Test
    public void friendCardActions() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        NewHomeActivity home = signIn(phone, "123456");
        PersonalCardActivity card = friendCard(home, 0);
        FriendService friends = NIMClient.getService(FriendService.class);

        Harness.click(card, R.id.add_black_toggle);
        waitFor(() -> "加入黑名单成功".equals(toast()));
        assertTrue(friends.isInBlackList(friend));
        Harness.click(card, R.id.add_black_toggle);
        // The second toggle undoes the blacklist. Only the state is awaited here, with no toast.
        waitFor(() -> !friends.isInBlackList(friend));
        Harness.click(card, R.id.no_notify);
        waitFor(() -> "开启消息免打扰成功".equals(toast()));
        assertFalse(friends.isNeedMessageNotify(friend));
        Harness.click(card, R.id.top_msg_toggle);
        // Pinning is checked as tag bit 1L on the recent-contact record, not through any view.
        assertTrue(CommonUtil.isTagSet(NIMClient.getService(MsgService.class).queryRecentContact(friend, SessionTypeEnum.P2P), 1L));

        later();
        Harness.click(card, R.id.alias);
        AliasAltActivity alias = next(AliasAltActivity.class);
        type(alias, R.id.edittext, "红红");
        Harness.click(alias, R.id.save_alias);
        // The alias screen finishes once saving completes. Only then does the card title, and the
        // chat opened next, carry the new alias.
        waitFor(alias::isFinishing);
        assertEquals("红红", ((TextView) card.findViewById(R.id.alias_name_title)).getText().toString());
        Harness.click(card, R.id.begin_chat);
        assertEquals("红红", title(next(MessageActivity.class)));

        later();
        Harness.click(card, R.id.report);
        ReportActivity report = next(ReportActivity.class);
        Harness.click(report, R.id.report_reason_1);
        type(report, R.id.report_content, "发广告");
        Harness.click(report, R.id.btn_report);
        waitFor(report::isFinishing);
        // The last entry in SERVER's report list is the one just filed. Its reporter and target
        // account prove who reported whom.
        Map<String, Object> filed = SERVER.reports().get(SERVER.reports().size() - 1);
        assertEquals(me, filed.get("reporter"));
        assertEquals(friend, filed.get("account"));

        later();
        Harness.click(card, R.id.add_menu);
        // The group made from the card contains the friend in exactly one team, and the opened
        // chat is titled with that team's name.
        pick("创建群聊+");
        MessageActivity teamChat = next(MessageActivity.class);
        List<Team> teams = ImStandIn.teams(friend);
        assertEquals(1, teams.size());
        assertEquals(teams.get(0).getName(), title(teamChat));

        later();
        Harness.click(card, R.id.add_menu);
        pick("删除好友");
        // Confirming the dialog finishes the card, shows the success toast, and removes the
        // friendship on the IM side.
        press("确认");
        waitFor(card::isFinishing);
        assertEquals("删除好友成功", toast());
        assertFalse(ImStandIn.areFriends(me, friend));
    }

    /**
     * Logging out before any click makes the switch requests fail. Each switch must then fall back
     * to unchecked with exactly one failure toast.
     */
    @Test
    public void cardSwitchesGoBackOnceWhenRequestsFail() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        ImStandIn.makeFriends(me, SERVER.createAccount(newPhone(), "123456", "小红"));
        PersonalCardActivity card = friendCard(signIn(phone, "123456"), 0);
        NIMClient.getService(AuthService.class).logout();
        Harness.idle();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // A request sent again on each put-back would show a failure toast per round.
        for (int id : new int[]{R.id.add_black_toggle, R.id.no_notify}) {
            Switch toggle = card.findViewById(id);
            int toasts = ShadowToast.shownToastCount();
            toggle.performClick();
            // Runs at most 20 queued main-looper tasks instead of idling fully. If a put-back kept
            // re-sending the request, the test still ends, and the extra toasts show in the count
            // check.
            for (int i = 0; i < 20 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            assertFalse(toggle.isChecked());
            // Exactly one more toast than before the click means one request went out per tap.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertTrue(toast().startsWith("on failed"));
        }
    }

    @Test
    public void cardAvatarSavesToTheGallery() throws Exception {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        File avatar = File.createTempFile("avatar", ".jpg");
        try (OutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImStandIn.updateUserInfo(friend, "小红", "file://" + avatar.getAbsolutePath());
        PersonalCardActivity card = friendCard(signIn(phone, "123456"), 0);

        Harness.click(card, R.id.user_head_image);
        later();
        ViewGroup decor = (ViewGroup) card.getWindow().getDecorView();
        // The image viewer is taken as the last child added to the decor view. Its first child's
        // first child is the image that takes the long press which opens the save menu.
        ViewGroup watcher = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        ((ViewGroup) watcher.getChildAt(0)).getChildAt(0).performLongClick();
        pick("保存图片");
        waitFor(() -> "保存成功".equals(toast()));
        // Saved avatars are named with the "weimo_img_" prefix, and exactly one must reach the
        // media store.
        assertEquals(1, pictures("weimo_img_"));
    }

    /**
     * A friend who closed birth and height has that section hidden, but only once the privacy
     * fetch succeeds. A stranger who set allow_friends to 2 loses the add button while keeping a
     * visible profile line.
     */
    @Test
    public void cardHidesWhatPrivacyCloses() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        String strangerPhone = newPhone();
        String stranger = SERVER.createAccount(strangerPhone, "123456", "路人");
        ImStandIn.makeFriends(me, friend);
        SERVER.setPrivacy(friend, "close_birth_height", 2);
        SERVER.setPrivacy(stranger, "allow_friends", 2);
        NewHomeActivity home = signIn(phone, "123456");

        // Only the next call to the privacy endpoint returns 500. The first card sees the failure
        // and the second sees the real setting.
        SERVER.failNext("/user/userprivacy", 500);
        PersonalCardActivity failed = friendCard(home, 0);
        PersonalCardActivity card = friendCard(home, 0);
        waitFor(() -> !card.findViewById(R.id.sex_birth_height).isShown());
        // The card whose privacy fetch failed keeps the section shown, so a failure never hides
        // profile details.
        assertTrue(failed.findViewById(R.id.sex_birth_height).isShown());

        AddFriendActivity add = addFriendScreen(home);
        type(add, R.id.search_friend_edit, strangerPhone);
        Harness.click(add, R.id.done_add);
        PersonalCardActivity strangerCard = next(PersonalCardActivity.class);
        // The stranger set no close_birth_height, so the year, sex and height line is present.
        // Only the add button is awaited to disappear.
        assertTrue(texts(strangerCard.getWindow().getDecorView()).contains("1990 · 男 · 170cm"));
        waitFor(() -> !strangerCard.findViewById(R.id.add_buddy).isShown());
    }

    /**
     * Of the two friends, only 小红 contains "红". The single result row opens a card whose "account"
     * extra is that friend's id.
     */
    @Test
    public void searchFindsFriendsByName() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        ImStandIn.makeFriends(me, SERVER.createAccount(newPhone(), "123456", "大刚"));
        NewHomeActivity home = signIn(phone, "123456");

        later();
        Harness.click(home, R.id.rl_search);
        SearchFriendActivity search = next(SearchFriendActivity.class);
        type(search, R.id.search_friend_input, "红");
        Harness.idle();
        ListView results = search.findViewById(R.id.lv_search_friend);
        assertEquals(1, results.getAdapter().getCount());
        assertTrue(texts(results).contains("小红"));
        results.getChildAt(0).performClick();
        assertEquals(friend, next(PersonalCardActivity.class).getIntent().getStringExtra("account"));
    }

    @Test
    public void createGroupFromChatsTab() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        String closed = SERVER.createAccount(newPhone(), "123456", "大刚");
        ImStandIn.makeFriends(me, friend);
        ImStandIn.makeFriends(me, closed);
        SERVER.setPrivacy(closed, "allow_join_group", 1);
        NewHomeActivity home = signIn(phone, "123456");

        later();
        Harness.click(home, R.id.tv_add_contract);
        pick("创建群");
        ContactSelectActivity select = next(ContactSelectActivity.class);
        ListView list = select.findViewById(R.id.lv_contact_select);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row is clicked with position and id both i, so the picker itself excludes no
            // one. The exclusion must come from the privacy setting.
            list.performItemClick(list.getChildAt(i), i, i);
        }
        Harness.click(select, R.id.btn_select_ok);
        // Hands the selector's result back to home, which then opens the new team's chat.
        Harness.returnResult(home, select);
        MessageActivity chat = next(MessageActivity.class);
        List<Team> teams = ImStandIn.teams(me);
        assertEquals(1, teams.size());
        assertEquals(teams.get(0).getName(), title(chat));
        assertEquals(1, ImStandIn.teams(friend).size());
        assertEquals(0, ImStandIn.teams(closed).size());
    }

    @Test
    public void groupListsOpenTheirChat() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        NewHomeActivity home = signIn(phone, "123456");
        NIMClient.getService(TeamService.class).createTeam("周末爬山", TeamTypeEnum.Advanced, Collections.singletonList(friend));
        Harness.idle();

        tab(home, 2);
        Harness.click(home, R.id.rl_user_group);
        TeamViewActivity teams = next(TeamViewActivity.class);
        TabLayout tabs = teams.findViewById(R.id.team_tab);
        // Tab 1 is the created-by-me list and tab 0 the full list. Each is selected and idled
        // before its ListView is read.
        assertEquals("我创建的", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        Harness.idle();
        assertTrue(texts(teams.findViewById(R.id.listView_team_ower)).contains("周末爬山"));
        tabs.getTabAt(0).select();
        Harness.idle();
        ListView all = teams.findViewById(R.id.listView_team_all);
        assertTrue(texts(all).contains("周末爬山"));
        // The open control is inside the row, not on the row itself, so that child view is
        // clicked.
        all.getChildAt(0).findViewById(R.id.into_team).performClick();
        assertEquals("周末爬山", title(next(MessageActivity.class)));
    }

    /** 扫一扫 on the chats tab: the camera stand-in, which has closed already. */
    private static CaptureActivity scan(NewHomeActivity home) {
        Harness.click(home, R.id.goto_scan);
        return next(CaptureActivity.class);
    }

    /** The text of the QR code that the screen shows. */
    private static String decode(Activity screen) throws Exception {
        // Reads the bitmap behind the qr_code_generate ImageView. Any ZXing decode failure
        // propagates to the calling test.
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qr_code_generate)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The stride equals the width, so rows pack without gaps and pixel (x, y) sits at
        // y*width+x. For example, an 8x8 bitmap fills 64 entries.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // RGBLuminanceSource turns the ARGB ints into luminance, and HybridBinarizer thresholds
        // them before QRCodeReader decodes.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        return new QRCodeReader().decode(image).getText();
    }

    @Test
    public void teamQrCodeFromTheChatJoinsTheTeam() throws Exception {
        String ownerPhone = newPhone();
        String owner = SERVER.createAccount(ownerPhone, "123456", "小红");
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        NewHomeActivity theirs = signIn(ownerPhone, "123456");
        NIMClient.getService(TeamService.class).createTeam("周末爬山", TeamTypeEnum.Advanced, Collections.emptyList());
        Harness.idle();
        String tid = ImStandIn.teams(owner).get(0).getId();
        NimUIKit.startTeamSession(theirs, tid);
        Harness.click(next(MessageActivity.class), R.id.nim_message_team_qr);
        AdvancedQrCodeActivity qr = next(AdvancedQrCodeActivity.class);
        assertTrue(texts(qr.getWindow().getDecorView()).contains("周末爬山"));
        String link = decode(qr);
        // Launched with 1 and the team id, the same QR screen encodes isUser=2 for a team. A
        // user's own code uses isUser=1, as the next test shows.
        QrCodeActivity.start(theirs, 1, null, tid);
        assertEquals("http://www.qrshare.example?infoId=" + tid + "&isUser=2", decode(next(QrCodeActivity.class)));

        NewHomeActivity home = signIn(phone, "123456");
        // The scan is simulated by answering the request that the CaptureActivity intent was
        // started for, with the link in the "result" extra.
        shadowOf(home).receiveResult(scan(home).getIntent(), Activity.RESULT_OK, new Intent().putExtra("result", link));
        JoinTeamActivity join = next(JoinTeamActivity.class);
        // The join screen shows the team name, then its id, on consecutive lines.
        assertTrue(texts(join.getWindow().getDecorView()).contains("周末爬山\n" + tid));
        Harness.click(join, R.id.request_in_team);
        waitFor(() -> "已加入群聊".equals(toast()));
        NimUIKit.startTeamSession(home, tid);
        MessageActivity chat = next(MessageActivity.class);
        type(chat, R.id.nim_message_input, "大家好");
        Harness.click(chat, R.id.nim_message_send);
        List<IMMessage> received = ImStandIn.messages(owner);
        // The owner's newest received message must be the one just sent, proving the join gave
        // send rights.
        assertEquals("大家好", received.get(received.size() - 1).getContent());
    }

    @Test
    public void myQrCodeAndScanResults() throws Exception {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String other = SERVER.createAccount(newPhone(), "123456", "小芳");
        NewHomeActivity home = signIn(phone, "123456");

        Harness.click(home, R.id.goto_qrcode);
        QrCodeActivity qr = next(QrCodeActivity.class);
        String shown = texts(qr.getWindow().getDecorView());
        assertTrue(shown.contains("阿明"));
        assertTrue(shown.contains(SERVER.account(me).getSymbol()));
        assertEquals("http://www.qrshare.example?infoId=" + me + "&isUser=1", decode(qr));
        Harness.click(qr, R.id.save_to_album);
        assertEquals("图片已保存至本地", toast());
        assertEquals(1, pictures("qr_"));

        CaptureActivity camera = scan(home);
        // The scanner activity is already finishing when returned, so the empty result can be
        // delivered right away.
        assertTrue(camera.isFinishing());
        Harness.returnResult(home, camera);
        Intent started;
        // getNextStartedActivity removes each intent as it reads it, so the loop drains them all.
        // String.valueOf covers an intent with no component.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(String.valueOf(started.getComponent()).contains("im.lianliao.app"));
        }
        Intent scanned = new Intent().putExtra("result", "http://www.qrshare.example?infoId=" + other + "&isUser=1");
        shadowOf(home).receiveResult(scan(home).getIntent(), Activity.RESULT_OK, scanned);
        assertEquals(other, next(PersonalCardActivity.class).getIntent().getStringExtra("account"));
        // A team link on another host still has to start JoinTeamActivity. Only that start is
        // checked, not the screen's content.
        scanned = new Intent().putExtra("result", "http://www.app-share.example?infoId=1000001&isUser=2");
        shadowOf(home).receiveResult(scan(home).getIntent(), Activity.RESULT_OK, scanned);
        next(JoinTeamActivity.class);
    }

    /** The phone's address book: a device, here two numbers of which one is registered. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Must hold a number of at least seven characters before any query, because query slices
         * it. The test sets it to a freshly made phone number.
         */
        static String number;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns come from the caller's projection. Each row supplies two values, so the
            // projection must name two columns, name then number, or MatrixCursor.addRow throws
            // IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The number is split 3-4-rest with spaces. For example, 13000000000 would become "130
            // 0000 0000", so the matching must ignore spaces.
            cursor.addRow(new Object[]{"小芳", number.substring(0, 3) + " " + number.substring(3, 7) + " " + number.substring(7)});
            // This entry has no account, so it must not produce a row, which is why the screen
            // waits for exactly one child.
            cursor.addRow(new Object[]{"老王", "13000000000"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports successful creation. The write methods below return null or 0 without
            // changing anything.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneContactsMatchedAndAddable() {
        String phone = newPhone();
        SERVER.createAccount(phone, "123456", "阿明");
        PhoneBook.number = newPhone();
        String other = SERVER.createAccount(PhoneBook.number, "123456", "小芳");
        NewHomeActivity home = signIn(phone, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);

        tab(home, 2);
        Harness.click(home, R.id.rl_phone_contract);
        ContractActivity contacts = next(ContractActivity.class);
        ListView list = contacts.findViewById(R.id.list_contact);
        // Matching runs off the main path, so the test waits for both an adapter and exactly one
        // row before reading.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(texts(list).contains("小芳"));
        list.getChildAt(0).findViewById(R.id.add_friend).performClick();
        waitFor(() -> "添加好友请求发送成功".equals(toast()));
        // Adding from the phone book sends a fixed request message rather than one the user typed.
        assertEquals("添加我为好友吧", ImStandIn.systemMessages(other).get(0).getContent());
        // The row's personal area opens the matched account's card, identified by its "account"
        // extra.
        list.getChildAt(0).findViewById(R.id.rl_personl).performClick();
        assertEquals(other, next(PersonalCardActivity.class).getIntent().getStringExtra("account"));
    }
}
