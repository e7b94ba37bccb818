package im.lianliao.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dl.common.utils.FastClickUtils;
import com.example.qlibrary.utils.SPUtils;
import com.netease.nimlib.sdk.ImStandIn;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.activity.login.AccountLoginActivity;
import im.lianliao.app.fragment.home.UserFragment;
import im.lianliao.app.server.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tests' one helper: the server replacement (one per test JVM, started before the app builds its
 * Retrofit client on {@code api.base.url}), the app's screens under Robolectric, and what the user
 * sees on them.
 */
public final class Harness {

    /**
     * Touching any member of this class starts the server, so every test that uses it shares one
     * instance and its accounts.
     */
    public static final AppServer SERVER = AppServer.start();

    /**
     * One controller per screen class. A later launch of the same class replaces the earlier one,
     * and deliver uses the latest.
     */
    private static final Map<Class<?>, ActivityController<?>> LAUNCHED = new HashMap<>();

    /**
     * The start is the last three digits of nanoTime times 10000. For example, 123 gives 1230000,
     * so the first number is 13901230001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    private Harness() {
    }

    /** A phone number no other test of this run has used. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper until the condition holds (HTTP and IM callbacks arrive there). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time. The condition is checked after each drain of the looper,
        // so a condition already true costs no sleep.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives background threads time to post their callbacks to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        // Kept so that deliver can hand a new intent to this instance.
        LAUNCHED.put(screen, controller);
        // setup takes the screen through create, start and resume and makes it visible.
        return controller.setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
            LAUNCHED.put(screen, controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start the given screen, then brings it up as Android would. */
    public static <T extends Activity> T next(Class<T> screen) {
        return launch(nextIntent(screen));
    }

    /** Hands the app's next start of a SINGLE_TOP screen to its living instance, as Android does. */
    public static void deliver(Class<?> screen) {
        // Only for a screen launched through this class; otherwise there is no controller to hand
        // the intent to.
        LAUNCHED.get(screen).newIntent(nextIntent(screen));
        idle();
    }

    private static Intent nextIntent(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        // Started intents for other screens are taken off the queue and dropped, so a later next
        // call for one of them will not find it.
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                // Intents without a component are skipped.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The unread badge of the home screen's i-th tab, "" while hidden. */
    public static String badge(NewHomeActivity home, int i) {
        // Each cell of the bottom bar holds the tab at child 0 and the badge at child 1.
        ViewGroup cell = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bbl)).getChildAt(i);
        TextView badge = (TextView) cell.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text shown in a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view's whole subtree is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint counts only when the text is empty, so an empty box shows as its hint.
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append(hint).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The login screen after the first-start consent was given once. */
    public static AccountLoginActivity loginScreen() {
        SPUtils.putBooleanValue("user_info", "is_first", true);
        return launch(AccountLoginActivity.class);
    }

    /** Signs in through the login screen with phone and password; returns the home screen. */
    public static NewHomeActivity signIn(String phone, String password) {
        AccountLoginActivity login = loginScreen();
        type(login, R.id.user_name_input, phone);
        type(login, R.id.user_pwd_input, password);
        click(login, R.id.btn_land);
        NewHomeActivity home = next(NewHomeActivity.class);
        // The home screen can appear before the IM login finishes. The helper returns only once
        // the IM side is signed in as this account.
        waitFor(() -> SERVER.accountByPhone(phone).getId().equals(ImStandIn.currentAccount()));
        return home;
    }

    /** Once the screen started for result has finished, hands its result back to the screen that started it. */
    public static void returnResult(Activity caller, Activity started) {
        // The result is handed on only after the started screen finishes.
        waitFor(started::isFinishing);
        // The started screen's own intent identifies the request, so the caller receives the
        // request code it used.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** Taps the i-th tab of the home screen's bottom bar (0 chats, 1 contacts, 2 discovery, 3 me). */
    public static void tab(NewHomeActivity home, int i) {
        ViewGroup bar = home.findViewById(R.id.bbl);
        ((ViewGroup) bar.getChildAt(i)).getChildAt(0).performClick();
        idle();
    }

    /** Taps a row of the me tab, past its guard against fast clicks (600 ms on the clock). */
    public static void meRow(NewHomeActivity home, int id) {
        tab(home, 3);
        // Clears the fast-click guard so the row's tap is taken.
        later();
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof UserFragment) {
                // UserFragment is among the activity's own fragments, and every instance found
                // gets the tap.
                page.getView().findViewById(id).performClick();
            }
        }
        idle();
    }

    /**
     * Lets time pass, so that the app's fast-click guard takes the next tap. The guard's last tap
     * may come from an earlier test, whose clock Robolectric has since reset: it is forgotten.
     */
    public static void later() {
        ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
        // One second on the looper's clock, which is more than the 600 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the item with this text in the list dialog on screen. */
    public static void pick(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Items are matched by exact text. The latest dialog must be an AlertDialog with a list.
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(item)) {
                shadowOf(dialog).clickOnItem(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Taps the view showing this text (a button) in the latest dialog. */
    public static void press(String text) {
        Dialog dialog = dialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        button.performClick();
        idle();
    }

    /** The first view showing this text ("" finds the first empty text box). */
    public static View find(View view, String text) {
        // isShown also requires visible ancestors. Empty text matches only an EditText, so an
        // empty label is never returned.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())
                && (!text.isEmpty() || view instanceof EditText)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A request of the account's own client on another phone, straight to the server; the answer's JSON. */
    public static String post(String path, String form, String loginToken) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Authorization", "Bearer " + loginToken);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                // The form must already be URL-encoded; it is sent unchanged as UTF-8 bytes.
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // For an error status, getInputStream throws an IOException, which fails the test.
            return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
