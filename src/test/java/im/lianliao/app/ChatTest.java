/*
 * Drives the app's chat, messages tab and red packet screens under Robolectric against the Harness
 * server and the ImStandIn IM service, signing three fresh accounts in and out within one test.
 * Each test first calls friends to create the accounts and friendships. It then walks the screens
 * through Harness helpers such as tab, click, type, next and returnResult, and checks server
 * balances, delivered IM messages, toasts and list texts. Balances are compared as doubles with a
 * 0.001 tolerance. Some steps post straight to the server to act as a second device.
 */
package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.click;
import static im.lianliao.app.Harness.next;
import static im.lianliao.app.Harness.tab;
import static im.lianliao.app.Harness.texts;
import static im.lianliao.app.Harness.type;
import static im.lianliao.app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.widgets.PwdViewWithBorder;
import com.netease.nimlib.sdk.ImStandIn;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.home.TeamViewActivity;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.contact.activity.PersonalCardActivity;
import im.lianliao.app.redpacket.NewRedPacketRecordActivity;
import im.lianliao.app.redpacket.RedPacketActivity;
import im.lianliao.app.redpacket.SendGroupRedpacketActivity;
import im.lianliao.app.redpacket.SendSingleRedpacketActivity;
import im.lianliao.app.retrofit.OkHttp3Manager;
import im.lianliao.app.session.activity.MessageActivity;
import im.lianliao.app.session.extension.RedPacketAttachment;

/**
 * Chat and red-packet jobs (issue 11) and the messages tab's conversations (issue 17), on the IM
 * stand-in and the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Filled by friends for each test: index 0 is the sender with money, and indexes 1 and 2 are
     * the friends.
     */
    private final String[] phones = new String[3];
    private final String[] ids = new String[3];

    /** Three friends: 阿明 (with 100 yuan and pay password 123456), 小红 and 小刚. */
    private void friends() {
        String[] names = {"阿明", "小红", "小刚"};
        for (int i = 0; i < 3; i++) {
            // Harness.newPhone gives the phone number, and createAccount returns the id used for
            // IM and server lookups.
            phones[i] = Harness.newPhone();
            ids[i] = SERVER.createAccount(phones[i], "pass123", names[i]);
        }
        // Accounts 1 and 2 are friends of account 0 only, not of each other, and only account 0
        // gets cash and a pay password.
        ImStandIn.makeFriends(ids[0], ids[1]);
        ImStandIn.makeFriends(ids[0], ids[2]);
        SERVER.addCash(ids[0], 100);
        SERVER.setPayPassword(ids[0], "123456");
    }

    private NewHomeActivity signIn(int who) {
        return Harness.signIn(phones[who], "pass123");
    }

    /** Contacts tab → the friend's card. */
    private static PersonalCardActivity card(NewHomeActivity home, String name) {
        tab(home, 1);
        ListView friends = home.findViewById(R.id.lv_friend);
        // Each row is built afresh with getView and clicked if it shows the name, so a name in
        // several rows clicks each one; next then picks up the launched card.
        for (int i = 0; i < friends.getAdapter().getCount(); i++) {
            View row = friends.getAdapter().getView(i, null, friends);
            if (texts(row).contains(name)) {
                row.performClick();
            }
        }
        return next(PersonalCardActivity.class);
    }

    /** Contacts tab → the friend's card → 开始聊天. */
    private static MessageActivity chatWith(NewHomeActivity home, String name) {
        click(card(home, name), R.id.begin_chat);
        MessageActivity chat = next(MessageActivity.class);
        // Confirms by its title that the chat opened is the chosen friend's.
        assertEquals(name, ((TextView) chat.findViewById(R.id.nim_message_title)).getText().toString());
        return chat;
    }

    private static String lastText(String account) {
        List<IMMessage> messages = ImStandIn.messages(account);
        // Gives the content of the last message in the account's list, or null when the list is
        // empty.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getContent();
    }

    /** The group's chat from the group list (TeamViewActivity, the discovery tab's 群组). */
    private static MessageActivity groupChat(NewHomeActivity home) {
        tab(home, 2);
        Harness.later();
        click(home, R.id.rl_user_group);
        TeamViewActivity teams = next(TeamViewActivity.class);
        ListView list = teams.findViewById(R.id.listView_team_all);
        // Opens the first team in the list; the only test using this helper creates exactly one
        // team.
        list.getAdapter().getView(0, null, list).findViewById(R.id.into_team).performClick();
        return next(MessageActivity.class);
    }

    /** The red packet's open dialog, once the packet is read. */
    private static View openDialog() {
        // Waits until the shown dialog has the open button, which tells the open dialog apart from
        // others such as the pay dialog.
        waitFor(() -> Harness.dialog() != null && Harness.dialog().isShowing()
                && Harness.dialog().findViewById(R.id.iv_open_redpacket) != null);
        return Harness.dialog().getWindow().getDecorView();
    }

    private static AlertDialog menu() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The record lists load a second after they are shown. */
    private static void afterASecond() {
        // Runs the main-looper tasks due within the next second, which covers the record lists'
        // delayed load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Enters the pay password in the open pay dialog. */
    private static void pay(String password) {
        PwdViewWithBorder box = Harness.dialog().findViewById(R.id.gpv_pswd);
        // The password is set in one go, and idle then runs whatever the entry triggers on the
        // main looper.
        box.getmEtPass().setText(password);
        Harness.idle();
    }

    /** Taps the bubble holding the text in the chat. */
    private static void tapBubble(MessageActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.nim_message_list);
        waitFor(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // Clicks the content view of every attached child that shows the text; only the
                // rows laid out on screen are children.
                list.getChildAt(i).findViewById(R.id.nim_message_content).performClick();
            }
        }
        Harness.idle();
    }

    /** 阿明 sends a 5-yuan red packet to 小红 from their chat; the bubble shows. */
    private static MessageActivity sendPacket(MessageActivity chat, String greeting) {
        click(chat, R.id.nim_message_red_packet);
        SendSingleRedpacketActivity send = next(SendSingleRedpacketActivity.class);
        type(send, R.id.et_amount, "5");
        type(send, R.id.et_peak_message, greeting);
        click(send, R.id.btn_putin);
        pay("123456");
        // returnResult passes the send screen's result to the chat, and the greeting's bubble is
        // then awaited.
        Harness.returnResult(chat, send);
        waitFor(() -> texts(chat.findViewById(R.id.nim_message_list)).contains(greeting));
        return chat;
    }

    @Test
    public void textReachesTheFriendWithAnUnreadBadge() {
        friends();
        MessageActivity chat = chatWith(signIn(0), "小红");
        type(chat, R.id.nim_message_input, "晚上一起吃饭");
        click(chat, R.id.nim_message_send);
        // The text is already in the friend's message list before the friend signs in.
        assertEquals("晚上一起吃饭", lastText(ids[1]));

        NewHomeActivity home = signIn(1);
        // Tab 0's badge counts the one unread message; after the chat is read and home is
        // relaunched, the badge is empty.
        assertEquals("1", Harness.badge(home, 0));
        MessageActivity read = chatWith(home, "阿明");
        waitFor(() -> texts(read.findViewById(R.id.nim_message_list)).contains("晚上一起吃饭"));
        NewHomeActivity again = Harness.launch(NewHomeActivity.class);
        assertEquals("", Harness.badge(again, 0));

        tab(again, 0);
        Harness.later();
        // The report button opens the chat titled 客服, whose messages land in the Constants.KE_FU
        // account's list.
        click(again, R.id.report);
        MessageActivity service = next(MessageActivity.class);
        assertEquals("客服", Harness.text(service, R.id.nim_message_title));
        type(service, R.id.nim_message_input, "有人发广告");
        click(service, R.id.nim_message_send);
        assertEquals("有人发广告", lastText(Constants.KE_FU));
    }

    @Test
    public void messagesTabListsTheConversations() {
        friends();
        NewHomeActivity home = signIn(0);
        tab(home, 0);
        RecyclerView list = home.findViewById(R.id.recent_list);
        ImStandIn.sendTextMessage(ids[1], ids[0], "在吗");
        ImStandIn.sendTextMessage(ids[1], ids[0], "晚上一起吃饭");
        // Each row reads name, last text and unread count, so two messages from one friend give
        // one row with count 2.
        waitFor(() -> texts(list).equals("小红\n晚上一起吃饭\n2\n"));
        Harness.later();
        ImStandIn.sendTextMessage(ids[2], ids[0], "明天见");
        // The newer conversation is listed above the older one.
        waitFor(() -> texts(list).equals("小刚\n明天见\n1\n小红\n晚上一起吃饭\n2\n"));

        // pinning the older one on its card puts it first
        click(card(home, "小红"), R.id.top_msg_toggle);
        // Pinning beats recency, so the older conversation now leads, and tapping it opens that
        // friend's chat.
        waitFor(() -> texts(list).equals("小红\n晚上一起吃饭\n2\n小刚\n明天见\n1\n"));
        list.getChildAt(0).performClick();
        assertEquals(ids[1], next(MessageActivity.class).getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void redPacketIsPaidFromCashAndShowsInTheChat() throws InterruptedException {
        friends();
        MessageActivity chat = chatWith(signIn(0), "小红");
        click(chat, R.id.nim_message_red_packet);
        SendSingleRedpacketActivity send = next(SendSingleRedpacketActivity.class);
        // no amount yet: the button takes no tap; a leading "." reads as "0."
        assertFalse(send.findViewById(R.id.btn_putin).isClickable());
        type(send, R.id.et_amount, ".");
        assertEquals("0.", Harness.text(send, R.id.et_amount));
        type(send, R.id.et_amount, "5");
        click(send, R.id.btn_putin);
        // A wrong password, and then an amount above the 100 balance, each end in a toast and take
        // no money.
        pay("654321");
        waitFor(() -> "支付密码错误".equals(Harness.toast()));
        type(send, R.id.et_amount, "500");
        click(send, R.id.btn_putin);
        pay("123456");
        waitFor(() -> "余额不足".equals(Harness.toast()));
        assertEquals(100.0, SERVER.account(ids[0]).getCash(), 0.001);

        type(send, R.id.et_amount, "5");
        type(send, R.id.et_peak_message, "生日快乐");
        click(send, R.id.btn_putin);
        pay("123456");
        Harness.returnResult(chat, send);
        waitFor(() -> texts(chat.findViewById(R.id.nim_message_list)).contains("生日快乐"));
        assertEquals(95.0, SERVER.account(ids[0]).getCash(), 0.001);
        // The friend receives a message whose content gives the amount with one decimal, as 5.0.
        assertEquals("联聊红包5.0元", lastText(ids[1]));

        // 阿明 signs in on another phone between the payment and the order lookup: he is told
        click(chat, R.id.nim_message_red_packet);
        SendSingleRedpacketActivity again = next(SendSingleRedpacketActivity.class);
        type(again, R.id.et_amount, "5");
        click(again, R.id.btn_putin);
        // entered without idling: the payment's answer waits on the main looper until he has signed in
        ((PwdViewWithBorder) Harness.dialog().findViewById(R.id.gpv_pswd)).getmEtPass().setText("123456");
        // Polls the server for up to 30 seconds (1500 × 20 ms) until this second successful 5-yuan
        // payment brings the balance to 90. The main looper is not run meanwhile, so the app's
        // follow-up steps stay queued.
        for (int i = 0; i < 1500 && SERVER.account(ids[0]).getCash() > 90.001; i++) {
            Thread.sleep(20);
        }
        assertEquals(90.0, SERVER.account(ids[0]).getCash(), 0.001);
        // This login goes straight to the server, outside the app, before the app's queued answer
        // is handled.
        Harness.post("account/login", "token=" + phones[0] + ":pass123&type=4", "");
        waitFor(() -> "登录已过期，请重新登录".equals(Harness.toast()));
    }

    @Test
    public void friendGrabsThePacketAndTheSenderSeesIt() {
        friends();
        // Two packets are sent, and the second message is kept so it can be opened later from
        // outside the app.
        sendPacket(sendPacket(chatWith(signIn(0), "小红"), "恭喜发财"), "第二个红包");
        IMMessage second = ImStandIn.messages(ids[0]).get(ImStandIn.messages(ids[0]).size() - 1);
        MessageActivity chat = chatWith(signIn(1), "阿明");
        tapBubble(chat, "恭喜发财");
        assertTrue(texts(openDialog()).contains("阿明"));
        openDialog().findViewById(R.id.iv_open_redpacket).performClick();
        RedPacketActivity details = next(RedPacketActivity.class);
        waitFor(() -> texts(details.findViewById(R.id.user_receive_info)).contains("小红"));
        // Opening the packet raises the receiver's balance by its 5 yuan.
        assertEquals(5.0, SERVER.account(ids[1]).getCash(), 0.001);

        // 阿明 is on home while 小红 opens the second packet on her other phone
        NewHomeActivity home = signIn(0);
        // Opens the second packet by a post carrying the receiver's login token and the packet id
        // from the message's attachment. Meanwhile the sender's app, on home, shows a toast
        // starting with 红包消息.
        Harness.post("redpacket/redpacket", "_id=" + ids[1] + "&groupId=&open=1&redpacketId="
                + ((RedPacketAttachment) second.getAttachment()).getRpId(), SERVER.account(ids[1]).getLoginToken());
        waitFor(() -> Harness.toast() != null && Harness.toast().startsWith("红包消息"));
        // The two 5-yuan packets now give the receiver 10.
        assertEquals(10.0, SERVER.account(ids[1]).getCash(), 0.001);
        MessageActivity own = chatWith(home, "小红");
        // For the sender, tapping a packet that has been opened goes straight to the detail
        // screen, with no open dialog.
        tapBubble(own, "恭喜发财");
        RedPacketActivity mine = next(RedPacketActivity.class);
        waitFor(() -> texts(mine.findViewById(R.id.user_receive_info)).contains("小红"));
    }

    @Test
    public void recordsListSentAndReceivedPackets() {
        friends();
        sendPacket(chatWith(signIn(0), "小红"), "红包记录");
        MessageActivity chat = chatWith(signIn(1), "阿明");
        tapBubble(chat, "红包记录");
        openDialog().findViewById(R.id.iv_open_redpacket).performClick();
        RedPacketActivity details = next(RedPacketActivity.class);
        click(details, R.id.more_detail_redpacket);
        NewRedPacketRecordActivity records = next(NewRedPacketRecordActivity.class);
        afterASecond();
        View received = records.findViewById(R.id.user_rp_rec_info);
        // The received header shows 共收到 and the 5.00 taken.
        waitFor(() -> texts(received).contains("共收到") && texts(received).contains("5.00"));
        click(records, R.id.right_menu);
        // Menu item 0 switches to the sent records, and item 1 switches back to the received ones.
        menu().getListView().performItemClick(null, 0, 0);
        afterASecond();
        View sent = records.findViewById(R.id.user_rp_sed_info);
        waitFor(() -> texts(sent).contains("共发出"));
        click(records, R.id.right_menu);
        menu().getListView().performItemClick(null, 1, 1);
        afterASecond();
        RecyclerView list = (RecyclerView) received;
        // Scrolls to the last row again on each check, until the row holding the detail link is
        // bound.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewById(R.id.more_detail_info) != null;
        });
        list.findViewById(R.id.more_detail_info).performClick();
        RedPacketActivity row = next(RedPacketActivity.class);
        // The detail screen opened from the row shows the packet's blessing.
        waitFor(() -> ((TextView) row.findViewById(R.id.tv_bless)).getText().toString().equals("红包记录"));
    }

    @Test
    public void receivedRecordsPageOnAfterTheSentListEnds() {
        friends();
        for (int who = 0; who < 2; who++) {
            // Logs both accounts in on the server, so their login tokens exist for the posts
            // below.
            Harness.post("account/login", "token=" + phones[who] + ":pass123&type=4", "");
        }
        // Sends 16 personal packets of 1 yuan, each paid, looked up and opened by direct posts; 16
        // is one more than a first page of 15 rows.
        for (int i = 0; i < 16; i++) {
            String order = Harness.post("pay/redpacket", "_id=" + ids[0] + "&auth=" + ids[1] + "&paypassword=123456&personal=1"
                    + "&platform=3&type=2&redpacketMoney=1&redpacketNum=1", SERVER.account(ids[0]).getLoginToken());
            // The regexes pull orderId, and then redpacketId, out of the JSON replies as runs of
            // word characters.
            String packet = Harness.post("redpacket/order", "orderId=" + order.replaceAll(".*\"orderId\":\"(\\w+)\".*", "$1"),
                    SERVER.account(ids[0]).getLoginToken());
            Harness.post("redpacket/redpacket", "_id=" + ids[1] + "&groupId=&open=1&redpacketId="
                    + packet.replaceAll(".*\"redpacketId\":\"(\\w+)\".*", "$1"), SERVER.account(ids[1]).getLoginToken());
        }
        assertEquals(16.0, SERVER.account(ids[1]).getCash(), 0.001);
        signIn(1);
        NewRedPacketRecordActivity records = Harness.launch(NewRedPacketRecordActivity.class);
        afterASecond();
        click(records, R.id.right_menu);
        menu().getListView().performItemClick(null, 0, 0);
        RecyclerView sent = records.findViewById(R.id.user_rp_sed_info);
        // Scrolls the sent list to its end until 加载完毕 shows and no request is running, so no
        // sent-list call is in flight when the tab switches.
        waitFor(() -> texts(scrolledToEnd(sent)).contains("加载完毕")
                && OkHttp3Manager.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        click(records, R.id.right_menu);
        menu().getListView().performItemClick(null, 1, 1);
        afterASecond();
        // the refresh header, the totals header and the footer around the first 15 rows, then more
        // (a load-more repeated before its answer may add the 16th twice)
        RecyclerView received = records.findViewById(R.id.user_rp_rec_info);
        // The first page holds 15 rows plus the three extra items, 18 in all; scrolling to the end
        // must then load at least the 16th row.
        waitFor(() -> received.getAdapter().getItemCount() == 15 + 3);
        waitFor(() -> scrolledToEnd(received).getAdapter().getItemCount() > 15 + 3);
    }

    /** Scrolls the list to its end and lets it load more. */
    private static RecyclerView scrolledToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The jump is followed by a direct call with IDLE, and then two seconds of looper time for
        // any load it starts.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return list;
    }

    @Test
    public void groupPacketForChosenMembers() {
        friends();
        NewHomeActivity home = signIn(0);
        tab(home, 0);
        Harness.later();
        click(home, R.id.tv_add_contract);
        // The add menu's first item starts group creation through the contact selector.
        menu().getListView().performItemClick(null, 0, 0);
        ContactSelectActivity select = next(ContactSelectActivity.class);
        ListView members = select.findViewById(R.id.lv_contact_select);
        // Picks the first two contacts; the returned selection creates the team and opens its
        // chat, after which the second account belongs to one team.
        members.performItemClick(null, 0, 0);
        members.performItemClick(null, 1, 1);
        click(select, R.id.btn_select_ok);
        Harness.returnResult(home, select);
        MessageActivity chat = next(MessageActivity.class);
        assertEquals(1, ImStandIn.teams(ids[1]).size());

        click(chat, R.id.nim_message_red_packet);
        SendGroupRedpacketActivity send = next(SendGroupRedpacketActivity.class);
        assertFalse(send.findViewById(R.id.btn_putin).isClickable());
        type(send, R.id.et_peak_amount, ".");
        assertEquals("0.", Harness.text(send, R.id.et_peak_amount));
        // After change_rp_status the amount counts per share, as the 6.00 total for two shares
        // below shows.
        click(send, R.id.change_rp_status);
        type(send, R.id.et_peak_amount, "3");
        // 3 each for two: the pay dialog asks for the total
        type(send, R.id.et_peak_num, "2");
        click(send, R.id.btn_putin);
        assertEquals("6.00", ((TextView) Harness.dialog().findViewById(R.id.tv_red_amount)).getText().toString());
        // Closing the pay dialog keeps the form, and with one share the shown amount is 3.00.
        Harness.dialog().findViewById(R.id.iv_exit).performClick();
        type(send, R.id.et_peak_num, "1");
        assertEquals("3.00", ((TextView) send.findViewById(R.id.tv_amount_for_show)).getText().toString());
        click(send, R.id.ll_peak_rec_layout);
        ContactSelectActivity who = next(ContactSelectActivity.class);
        // The who-can-claim selector is confirmed unchanged, and the label check shows the first
        // friend is chosen.
        assertEquals("谁可以领", ((TextView) who.findViewById(R.id.tv_select_title)).getText().toString());
        click(who, R.id.btn_select_ok);
        Harness.returnResult(send, who);
        assertTrue(((TextView) send.findViewById(R.id.tv_peak_all)).getText().toString().contains("小红"));
        type(send, R.id.et_peak_message, "群红包");
        click(send, R.id.btn_putin);
        pay("123456");
        Harness.returnResult(chat, send);
        waitFor(() -> texts(chat.findViewById(R.id.nim_message_list)).contains("群红包"));
        // The balance is 100 less the 3 of this one-share packet.
        assertEquals(97.0, SERVER.account(ids[0]).getCash(), 0.001);
        // the pay password is not kept on the phone
        assertEquals("", SPUtils.getStringValue("user_info", "red_packet_pay", ""));

        // paid, but the order lookup fails: the sender is told
        click(chat, R.id.nim_message_red_packet);
        SendGroupRedpacketActivity failed = next(SendGroupRedpacketActivity.class);
        type(failed, R.id.et_peak_amount, "1");
        type(failed, R.id.et_peak_num, "1");
        // The next /redpacket/order call answers 500 after the payment succeeds, which gives the
        // network toast.
        SERVER.failNext("/redpacket/order", 500);
        click(failed, R.id.btn_putin);
        pay("123456");
        waitFor(() -> "网络连接失败".equals(Harness.toast()));

        // 小红 takes the only share; 小刚 then finds nothing left
        tapBubble(groupChat(signIn(1)), "群红包");
        openDialog().findViewById(R.id.iv_open_redpacket).performClick();
        next(RedPacketActivity.class);
        // The only share, 3 yuan, goes to the first friend.
        assertEquals(3.0, SERVER.account(ids[1]).getCash(), 0.001);
        tapBubble(groupChat(signIn(2)), "群红包");
        // For the second friend the dialog shows only the back button and the sender's name, with
        // no open button, and no money moves.
        waitFor(() -> Harness.dialog() != null && Harness.dialog().isShowing()
                && Harness.dialog().findViewById(R.id.iv_rp_back_no) != null
                && Harness.dialog().findViewById(R.id.iv_open_redpacket) == null);
        assertEquals("阿明\n", texts(Harness.dialog().getWindow().getDecorView()));
        assertEquals(0.0, SERVER.account(ids[2]).getCash(), 0.001);
    }
}
