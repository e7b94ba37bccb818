package im.lianliao.app;

import static im.lianliao.app.Harness.SERVER;
import static im.lianliao.app.Harness.newPhone;
import static im.lianliao.app.Harness.next;
import static im.lianliao.app.Harness.signIn;
import static im.lianliao.app.Harness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.ImStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.contact.activity.PersonalCardActivity;

/** Issue 12: contacts, friends, groups and QR codes, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** Shows the home screen's tab at this position of the bottom bar. */
    private static void tab(NewHomeActivity home, int index) {
        ViewGroup bar = home.findViewById(R.id.bbl);
        ((ViewGroup) bar.getChildAt(index)).getChildAt(0).performClick();
        Harness.idle();
    }

    /** Lets time pass, so that the app's fast-click guard takes the next tap. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void contactsTabListsFriendsAndCountFollows() {
        String phone = newPhone();
        String me = SERVER.createAccount(phone, "123456", "阿明");
        String friend = SERVER.createAccount(newPhone(), "123456", "小红");
        ImStandIn.makeFriends(me, friend);
        NewHomeActivity home = signIn(phone, "123456");
        TextView count = home.findViewById(R.id.contract_num);
        assertEquals("1", count.getText().toString());

        tab(home, 1);
        ListView list = home.findViewById(R.id.lv_friend);
        assertTrue(texts(list).contains("小红"));
        list.getChildAt(0).performClick();
        PersonalCardActivity card = next(PersonalCardActivity.class);
        assertTrue(texts(card.getWindow().getDecorView()).contains("小红"));

        ImStandIn.makeFriends(me, SERVER.createAccount(newPhone(), "123456", "小刚"));
        Harness.idle();
        assertEquals("2", count.getText().toString());
        assertTrue(texts(list).contains("小刚"));
    }
}
