/*
 * One shared instance holds only the last count handed to its setter. Each call replaces the value
 * instead of adding to it, and runs under the instance lock.
 */
package im.lianliao.app.helper;

/**
 * Keeps the latest unread count of system messages.
 */
public class SystemMessageUnreadManager {

    private static final SystemMessageUnreadManager instance = new SystemMessageUnreadManager();

    private int sysMsgUnreadCount;

    public static SystemMessageUnreadManager getInstance() {
        return instance;
    }

    public synchronized void setSysMsgUnreadCount(int unreadCount) {
        this.sysMsgUnreadCount = unreadCount;
    }
}
