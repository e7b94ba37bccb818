package im.lianliao.app.api.model.main;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the data sync that the IM service runs after each login (from NimUIKit.init on), so that
 * a screen can wait for it to end.
 */
public class LoginSyncDataStatusObserver {

    private static LoginSyncDataStatusObserver instance;

    private LoginSyncStatus status = LoginSyncStatus.NO_BEGIN;
    private final List<Observer<Void>> waiting = new ArrayList<>();

    private final Observer<LoginSyncStatus> statusObserver = syncStatus -> {
        // Every status is stored, so the check in observeSyncDataCompletedEvent always sees the
        // latest one.
        status = syncStatus;
        if (syncStatus == LoginSyncStatus.SYNC_COMPLETED) {
            // Copied and cleared before calling, so each waiting observer is called once per sync
            // and may queue itself again.
            List<Observer<Void>> done = new ArrayList<>(waiting);
            waiting.clear();
            for (Observer<Void> observer : done) {
                observer.onEvent(null);
            }
        }
    };

    private LoginSyncDataStatusObserver() {
        // Registered in the private constructor, so getInstance registers it only once per
        // process.
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(statusObserver, true);
    }

    public static synchronized LoginSyncDataStatusObserver getInstance() {
        if (instance == null) {
            instance = new LoginSyncDataStatusObserver();
        }
        return instance;
    }

    /**
     * True when no sync is running (none began, or the last one completed); otherwise false, and
     * the observer is called once the sync completes.
     */
    public boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        if (status == LoginSyncStatus.NO_BEGIN || status == LoginSyncStatus.SYNC_COMPLETED) {
            return true;
        }
        // The same observer is queued once, however often it asks.
        if (!waiting.contains(observer)) {
            waiting.add(observer);
        }
        return false;
    }
}
