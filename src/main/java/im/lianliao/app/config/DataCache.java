package im.lianliao.app.config;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * What the IM layer keeps in memory: the logged-in IM account and the default notification
 * settings.
 */
public class DataCache {

    /**
     * Null until setAccount is called. It is static, so it lasts as long as the process.
     */
    private static String account;
    private static final StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DataCache.account = account;
    }

    /**
     * Always the same instance, so changes made through it are seen by every caller.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
