/*
 * A single process-wide instance collects CustomNotification objects in arrival order. Additions
 * go through a synchronized method on that instance, so callers on different threads append to the
 * one shared list one at a time.
 */
package im.lianliao.app.helper;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the custom notifications (red packet notices) received while the app runs.
 */
public class CustomNotificationCache {

    private static final CustomNotificationCache instance = new CustomNotificationCache();

    private final List<CustomNotification> notifications = new ArrayList<>();

    public static CustomNotificationCache getInstance() {
        return instance;
    }

    public synchronized void addCustomNotification(CustomNotification notification) {
        notifications.add(notification);
    }
}
