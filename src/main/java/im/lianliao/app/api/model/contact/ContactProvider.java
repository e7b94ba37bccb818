package im.lianliao.app.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

/**
 * The logged-in account's friends, as the IM service keeps them.
 */
public class ContactProvider {

    public int getMyFriendsCount() {
        // Counts the friend accounts the IM service holds locally for the logged-in account.
        return NIMClient.getService(FriendService.class).getFriendAccounts().size();
    }

    /** The alias given to a friend; null when none or not a friend. */
    public String getAlias(String account) {
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        // A friend without an alias may give null or empty; callers treat both as none.
        return friend == null ? null : friend.getAlias();
    }

    public boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }
}
