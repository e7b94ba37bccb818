package im.lianliao.app.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import im.lianliao.app.api.NimUIKit;

/**
 * The IM account and token of the last login, kept on the device.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        // apply writes to disk in the background; a null account removes the stored value.
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    /**
     * Package-private so UserPreferences uses the same "nim_preferences" file; renaming a key
     * loses its saved value.
     */
    static SharedPreferences getSharedPreferences() {
        return NimUIKit.getContext().getSharedPreferences("nim_preferences", Context.MODE_PRIVATE);
    }
}
