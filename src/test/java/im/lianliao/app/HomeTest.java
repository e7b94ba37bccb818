package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.netease.nimlib.sdk.ImStandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.constant.VerifyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.common.ui.dialog.DialogMaker;

/** Issue 9: home, me tab, profile and settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The badge of the i-th bottom-bar tab, or "" when hidden. */
    private static String badge(NewHomeActivity home, int i) {
        ViewGroup cell = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bbl)).getChildAt(i);
        TextView badge = (TextView) cell.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void homeTabsBadgesAndUpdateCheck() {
        String phone = Harness.newPhone();
        String me = SERVER.createAccount(phone, "123456", "小明");
        String friend = SERVER.createAccount(Harness.newPhone(), "123456", "小红");
        // The friend, signed in elsewhere, asks to be friends and writes before I sign in.
        NIMClient.getService(AuthService.class).login(new LoginInfo(friend, SERVER.account(friend).getImToken()));
        Harness.idle();
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(me, VerifyType.VERIFY_REQUEST, "加个好友"));
        ImStandIn.sendTextMessage(friend, me, "你好");
        Harness.idle();

        NewHomeActivity home = Harness.signIn(phone, "123456");
        Harness.waitFor(() -> !DialogMaker.isShowing());
        ViewPager pages = home.findViewById(R.id.vp_content);
        assertEquals(4, pages.getAdapter().getCount());
        Harness.tab(home, 2);
        assertEquals(2, pages.getCurrentItem());
        assertEquals("1", badge(home, 0));
        assertEquals("1", badge(home, 1));
        assertTrue(Harness.dialog() == null || !Harness.dialog().isShowing());

        SERVER.setLatestVersion("2.0");
        try {
            Harness.launch(NewHomeActivity.class);
            Harness.waitFor(() -> Harness.dialog() != null && Harness.dialog().isShowing());
            assertTrue(Harness.texts(Harness.dialog().getWindow().getDecorView()).contains("更新提醒"));
        } finally {
            SERVER.setLatestVersion(null);
        }
    }
}
