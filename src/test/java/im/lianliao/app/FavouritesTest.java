/*
 * Covers saving chat messages as favourites, listing, deleting and forwarding them to a person or
 * a group, sending one into an open chat, forwarding pictures fetched over HTTP, and the discovery
 * tab's lists. Each test creates fresh accounts on SERVER, with numbers from newPhone, and sets up
 * friendships, messages or favourites before it signs in, so the app loads them on start. The
 * tests then drive screens through Harness. They tap views, take up each screen the app starts
 * with next, and loop the main looper with waitFor until a toast, a list or the state on SERVER
 * matches. The private helpers carry the steps that several tests share.
 */
package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.later;
import static im.lianliao.app.Harness.newPhone;
import static im.lianliao.app.Harness.next;
import static im.lianliao.app.Harness.pick;
import static im.lianliao.app.Harness.press;
import static im.lianliao.app.Harness.signIn;
import static im.lianliao.app.Harness.tab;
import static im.lianliao.app.Harness.texts;
import static im.lianliao.app.Harness.toast;
import static im.lianliao.app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nimlib.sdk.ImStandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import im.lianliao.app.activity.home.FlagShipActivity;
import im.lianliao.app.activity.home.MyCollectionActivity;
import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.home.SubLoginActivity;
import im.lianliao.app.activity.home.UserCollectionActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.contact.activity.PersonalCardActivity;
import im.lianliao.app.fragment.findfriend.NewHomeTownFragment;
import im.lianliao.app.fragment.findfriend.NewMomentFragment;
import im.lianliao.app.fragment.findfriend.NewNearbyFragment;
import im.lianliao.app.fragment.home.FindFriendFragment;
import im.lianliao.app.session.activity.MessageActivity;

/** Issue 13: favourites and the discovery tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** The chat with the only friend, opened from the friend's card. */
    private static MessageActivity chatWithFriend(NewHomeActivity home) {
        // Bottom tab 1 is contacts, and row 0 of its friend list is the only friend each calling
        // test sets up.
        tab(home, 1);
        ((ListView) home.findViewById(R.id.lv_friend)).getChildAt(0).performClick();
        // next waits up to ten seconds for the app to start the card screen, then builds it under
        // Robolectric.
        PersonalCardActivity card = next(PersonalCardActivity.class);
        Harness.click(card, R.id.begin_chat);
        return next(MessageActivity.class);
    }

    /**
     * Goes through every message ImStandIn holds for the account and stops at the first one whose
     * content equals the text. It returns false when the account has no messages, and text must
     * not be null.
     */
    private static boolean holds(String account, String text) {
        for (IMMessage message : ImStandIn.messages(account)) {
            if (text.equals(message.getContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void longPressCollectsATextMessage() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        // The message is sent before sign-in, so it is the first row, child 0, of the message list
        // once the chat opens.
        ImStandIn.sendTextMessage(friend, me, "周六九点西门见");
        NewHomeActivity home = signIn(phone, "123456");

        MessageActivity chat = chatWithFriend(home);
        RecyclerView messages = chat.findViewById(R.id.nim_message_list);
        // A long press on the content view of that row brings up the item menu dialog that pick
        // reads.
        messages.getChildAt(0).findViewById(R.id.nim_message_content).performLongClick();
        pick("收藏");
        // Saving goes over HTTP and its callback runs on the main looper, so the toast only shows
        // after waitFor has idled it.
        waitFor(() -> "收藏成功".equals(toast()));
        // The account is new and has no other favourites, so the saved one is at index 0; type 1
        // is the type that the other tests pass to addFavourite for text.
        Map<String, Object> favourite = SERVER.account(me).getFavourites().get(0);
        assertEquals(1, favourite.get("type"));
        assertEquals("周六九点西门见", favourite.get("text"));
        assertEquals(friend, favourite.get("fromId"));
    }

    @Test
    public void favouritesListDeleteAndForward() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        // Two text favourites with no picture URL; only type 3 favourites carry one, as in the
        // picture test.
        SERVER.addFavourite(me, 1, friend, "记得带伞", null);
        SERVER.addFavourite(me, 1, friend, "旧的收藏", null);
        NewHomeActivity home = signIn(phone, "123456");
        // The team is created after sign-in, with the friend as its one member, so that
        // teams(me).get(0) is this team once idle has run the callback.
        NIMClient.getService(TeamService.class).createTeam("周末爬山", TeamTypeEnum.Advanced, Collections.singletonList(friend));
        Harness.idle();
        String team = ImStandIn.teams(me).get(0).getId();

        Harness.meRow(home, R.id.rl_pinglun_collect);
        UserCollectionActivity collection = next(UserCollectionActivity.class);
        ListView list = collection.findViewById(R.id.collect_list);
        // The list fills only after the server answers, so the wait covers both a missing adapter
        // and a partly filled one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(texts(list).contains("小红"));
        assertTrue(texts(list).contains("旧的收藏"));
        // Deletes row 0, which leaves 记得带伞 in row 0: that is the text later forwarded from there,
        // and the server then keeps one favourite.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> "删除成功".equals(toast()) && list.getAdapter().getCount() == 1);
        assertEquals(1, SERVER.account(me).getFavourites().size());

        // The same row is forwarded twice. Row 0 of the contact picker is the friend the first
        // time and the team the second, and returnResult hands the picker's result back to the
        // favourites screen.
        for (String target : new String[]{"转发到个人", "转发到群组"}) {
            list.getChildAt(0).findViewById(R.id.turn_to_anthor).performClick();
            pick(target);
            ContactSelectActivity select = next(ContactSelectActivity.class);
            ListView choices = select.findViewById(R.id.lv_contact_select);
            choices.performItemClick(choices.getChildAt(0), 0, 0);
            Harness.returnResult(collection, select);
            assertEquals("转发成功", toast());
        }
        // The direct copy sits somewhere among the friend's messages, while the team copy comes
        // last, with the team's id as its session.
        assertTrue(holds(friend, "记得带伞"));
        IMMessage last = ImStandIn.messages(friend).get(ImStandIn.messages(friend).size() - 1);
        assertEquals(team, last.getSessionId());
        assertEquals("记得带伞", last.getContent());
    }

    @Test
    public void chatSendsAChosenFavourite() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        SERVER.addFavourite(me, 1, friend, "晚上吃火锅", null);
        NewHomeActivity home = signIn(phone, "123456");

        MessageActivity chat = chatWithFriend(home);
        // The chat's favourites button opens the picker; forward on its only row sends that text
        // into this chat.
        Harness.click(chat, R.id.nim_message_collection);
        MyCollectionActivity favourites = next(MyCollectionActivity.class);
        ListView list = favourites.findViewById(R.id.collect_list);
        // Waiting on the child count, and not the adapter, makes sure the row view exists before
        // it is tapped.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.forward).performClick();
        Harness.idle();
        // Shows that the picker closes itself after sending, and that the text then appears in
        // both the open chat and the friend's messages.
        assertTrue(favourites.isFinishing());
        assertTrue(texts(chat.findViewById(R.id.nim_message_list)).contains("晚上吃火锅"));
        assertTrue(holds(friend, "晚上吃火锅"));
    }

    /** Runs a picture forward after the files it writes are gone; the picture arrives written. */
    private static void forwardsPicture(String to, Runnable forward) {
        // Both picture files are removed before each run, so every forward, direct or to the team,
        // has to download and write its picture again.
        new File("/sdcard/collection_p2p.jpg").delete();
        new File("/sdcard/collection_team.jpg").delete();
        // Taking the count before the run makes get(before) the first message the forward adds.
        int before = ImStandIn.messages(to).size();
        forward.run();
        waitFor(() -> ImStandIn.messages(to).size() > before);
        // A size above zero shows that the attachment carries the downloaded bytes and not an
        // empty file.
        assertTrue(((FileAttachment) ImStandIn.messages(to).get(before).getAttachment()).getSize() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesForwardOnceDownloaded() throws Exception {
        // Native graphics mode lets compress write real PNG data, here for an 8 by 8 picture.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 on the loopback address takes any free port, which is read back when the
        // favourite's URL is built.
        HttpServer pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 200 with the PNG bytes, with the content length given up front.
        pictures.createContext("/", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        pictures.start();
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        // Type 3 with an empty text marks a picture favourite, and the URL points at the local
        // server.
        SERVER.addFavourite(me, 3, friend, "", "http://127.0.0.1:" + pictures.getAddress().getPort() + "/p.png");
        NewHomeActivity home = signIn(phone, "123456");
        NIMClient.getService(TeamService.class).createTeam("周末爬山", TeamTypeEnum.Advanced, Collections.singletonList(friend));
        Harness.idle();
        String team = ImStandIn.teams(me).get(0).getId();

        Harness.meRow(home, R.id.rl_pinglun_collect);
        UserCollectionActivity collection = next(UserCollectionActivity.class);
        ListView list = collection.findViewById(R.id.collect_list);
        // The one picture favourite must be laid out as a row before its forward button can be
        // tapped.
        waitFor(() -> list.getChildCount() == 1);
        for (String target : new String[]{"转发到个人", "转发到群组"}) {
            forwardsPicture(friend, () -> {
                list.getChildAt(0).findViewById(R.id.turn_to_anthor).performClick();
                pick(target);
                ContactSelectActivity select = next(ContactSelectActivity.class);
                ListView choices = select.findViewById(R.id.lv_contact_select);
                choices.performItemClick(choices.getChildAt(0), 0, 0);
                Harness.returnResult(collection, select);
            });
            assertEquals("转发成功", toast());
        }
        // The team chat is started here. The array's first element takes it up with next before
        // chatWithFriend starts the second chat, because next consumes started screens in order.
        NimUIKit.startTeamSession(home, team);
        for (MessageActivity chat : new MessageActivity[]{next(MessageActivity.class), chatWithFriend(home)}) {
            // Team messages count among the friend's messages too, so forwardsPicture can watch
            // the same account for both chats.
            forwardsPicture(friend, () -> {
                Harness.click(chat, R.id.nim_message_collection);
                ListView mine = next(MyCollectionActivity.class).findViewById(R.id.collect_list);
                waitFor(() -> mine.getChildCount() == 1);
                mine.getChildAt(0).findViewById(R.id.forward).performClick();
            });
        }
        // Stops the picture server at once, with no grace period.
        pictures.stop(0);
    }

    /** Selects the discovery tab with this title and returns its list, shown by that page. */
    private static XRecyclerView discoveryList(NewHomeActivity home, String title, Class<? extends Fragment> page) {
        // Selects each tab whose text equals the title. later then lets a second pass, so the
        // fast-click guard and the tab switch do not drop the selection.
        TabLayout tabs = home.findViewById(R.id.color_tt);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                later();
            }
        }
        // The shown page is a child fragment of FindFriendFragment, matched by its class. The call
        // fails with an AssertionError when no such page exists.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FindFriendFragment) {
                for (Fragment shown : tab.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(shown)) {
                        return shown.getView().findViewById(R.id.x_recycler_moment);
                    }
                }
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The people in a discovery list (its adapter also counts the refresh header and the footer). */
    private static int rows(XRecyclerView list) {
        // For example, ten people give an item count of 12 and so 10 rows, and an empty list gives
        // 0.
        return list.getAdapter().getItemCount() - 2;
    }

    /** On a phone-sized screen, where the discovery tab leaves room for its list. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void discoveryTab() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        for (int i = 0; i < 11; i++) {
            // Eleven newcomers are created, more than the first page of ten, so a second page
            // always has someone to load.
            SERVER.createAccount(newPhone(), "123456", "新人" + i);
        }
        NewHomeActivity home = signIn(phone, "123456");
        // The fine location permission and a last known GPS fix let the nearby page report
        // 30.5,114.25, which the server is later checked to hold.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Bottom tab 2 is discovery.
        tab(home, 2);

        XRecyclerView nearby = discoveryList(home, "附近", NewNearbyFragment.class);
        waitFor(() -> rows(nearby) > 0);
        XRecyclerView newcomers = discoveryList(home, "新人", NewHomeTownFragment.class);
        waitFor(() -> rows(newcomers) == 10);
        int firstPage = rows(newcomers);
        // Scrolling to the last item, the footer, and then reporting the idle scroll state makes
        // the list load its next page. later lets the layout and the request run between the
        // steps.
        newcomers.scrollToPosition(newcomers.getAdapter().getItemCount() - 1);
        later();
        newcomers.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        later();
        waitFor(() -> rows(newcomers) > firstPage);
        // The location is checked only after the lists have loaded, when the nearby request has
        // surely reached the server.
        assertEquals("30.5,114.25", SERVER.account(me).getLocation());
        XRecyclerView moments = discoveryList(home, "此刻", NewMomentFragment.class);
        waitFor(() -> rows(moments) > 0);
        // Only some rows carry layout_blind_date; the first one on screen is tapped, and it must
        // open a personal card.
        for (int i = 0; i < moments.getChildCount(); i++) {
            View row = moments.getChildAt(i).findViewById(R.id.layout_blind_date);
            if (row != null) {
                row.performClick();
                break;
            }
        }
        next(PersonalCardActivity.class);

        // The protect switch asks for a confirmation; after 确定 the server's blind status drops to
        // 0.
        Harness.click(home, R.id.protect_user);
        press("确定");
        waitFor(() -> SERVER.account(me).getUserblindstatus() == 0);

        // These views are found through the home activity, in the discovery page that is still
        // shown.
        Harness.click(home, R.id.rl_shop_num);
        TabLayout shopTabs = next(FlagShipActivity.class).findViewById(R.id.color_ship_tt);
        assertEquals(4, shopTabs.getTabCount());
        Harness.click(home, R.id.sub_login);
        next(SubLoginActivity.class);
    }
}
