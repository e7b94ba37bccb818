package im.lianliao.app.common.ui.drop;

/**
 * Holder of the app-wide drop (unread bubble) state; destroy releases it when the home screen goes
 * away, and the next getInstance starts afresh.
 */
public class DropManager {

    private static DropManager instance;

    /**
     * Locks on the class, the same lock destroy uses.
     */
    public static synchronized DropManager getInstance() {
        if (instance == null) {
            instance = new DropManager();
        }
        return instance;
    }

    public void destroy() {
        synchronized (DropManager.class) {
            // Clears only while this is still the current instance, so destroying an older one
            // does not drop a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
