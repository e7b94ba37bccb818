/*
 * Keeps one list of ContactChangedObserver instances and two IM observers that fan each friend or
 * blacklist notification out to them. The IM observers are hooked in lazily by the first
 * registerObserver call and no shown code removes them. For each registered observer, only the
 * non-empty lists of a notification are passed on, so an observer never gets an empty list.
 */
package im.lianliao.app.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the IM service's friend and blacklist changes on to the registered observers, on the main
 * thread. It listens to the IM service from the first registration on.
 */
public class ContactChangedObservable {

    private final List<ContactChangedObserver> observers = new ArrayList<>();
    /**
     * Becomes true at the first registerObserver call, even when that call unregisters.
     */
    private boolean listening;

    private final Observer<FriendChangedNotify> friendObserver = notify -> {
        // Iterates a copy, so an observer may unregister itself from inside its callback without a
        // ConcurrentModificationException.
        for (ContactChangedObserver observer : new ArrayList<>(observers)) {
            if (!notify.getAddedOrUpdatedFriendAccounts().isEmpty()) {
                observer.onAddedOrUpdatedFriends(notify.getAddedOrUpdatedFriendAccounts());
            }
            if (!notify.getDeletedFriendAccounts().isEmpty()) {
                observer.onDeletedFriends(notify.getDeletedFriendAccounts());
            }
        }
    };

    private final Observer<BlackListChangedNotify> blackListObserver = notify -> {
        for (ContactChangedObserver observer : new ArrayList<>(observers)) {
            if (!notify.getAddedAccounts().isEmpty()) {
                observer.onAddUserToBlackList(notify.getAddedAccounts());
            }
            if (!notify.getRemovedAccounts().isEmpty()) {
                observer.onRemoveUserFromBlackList(notify.getRemovedAccounts());
            }
        }
    };

    /** Registers with true, unregisters with false. */
    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        if (!listening) {
            FriendServiceObserve service = NIMClient.getService(FriendServiceObserve.class);
            service.observeFriendChangedNotify(friendObserver, true);
            service.observeBlackListChangedNotify(blackListObserver, true);
            listening = true;
        }
        // Removing first keeps each observer in the list at most once: registering twice leaves a
        // single entry, and unregistering one never added changes nothing.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
