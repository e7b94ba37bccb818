package im.lianliao.app.api.model.contact;

import java.util.List;

/**
 * Told when the logged-in account's friends or blacklist change; each list holds the accounts
 * concerned.
 */
public interface ContactChangedObserver {
    /**
     * Each method is called only with a non-empty list of accounts.
     */
    void onAddedOrUpdatedFriends(List<String> accounts);

    void onDeletedFriends(List<String> accounts);

    void onAddUserToBlackList(List<String> accounts);

    void onRemoveUserFromBlackList(List<String> accounts);
}
