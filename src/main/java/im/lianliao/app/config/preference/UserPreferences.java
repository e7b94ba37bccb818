package im.lianliao.app.config.preference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's IM settings kept on the device: message notifications (on unless turned off), their
 * status bar settings, and whether deleting a friend also deletes the alias (no).
 */
public class UserPreferences {
    /**
     * These are the stored key names; changing one makes the values already saved under it
     * unreadable.
     */
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_CONFIG = "status_config";
    private static final String KEY_DELETE_FRIEND_AND_DELETE_ALIAS = "delete_friend_and_delete_alias";

    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /** Null until set. */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = Preferences.getSharedPreferences().getString(KEY_STATUS_CONFIG, null);
        // Nothing has been saved yet.
        if (json == null) {
            return null;
        }
        // Only ring and vibrate are saved, so every other field keeps a new config's default. A
        // missing key reads as false.
        JSONObject object = JSON.parseObject(json);
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = object.getBooleanValue("ring");
        config.vibrate = object.getBooleanValue("vibrate");
        return config;
    }

    /**
     * config must not be null; only ring and vibrate are written.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject object = new JSONObject();
        object.put("ring", config.ring);
        object.put("vibrate", config.vibrate);
        Preferences.getSharedPreferences().edit().putString(KEY_STATUS_CONFIG, object.toJSONString()).apply();
    }

    public static boolean isDeleteFriendAndDeleteAlias() {
        return Preferences.getSharedPreferences().getBoolean(KEY_DELETE_FRIEND_AND_DELETE_ALIAS, false);
    }
}
