// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.List;
import java.util.Map;

/** Friends, blacklist and notify flags of the logged-in account. */
public interface FriendService {
    InvocationFuture<Void> addFriend(AddFriendData data);

    /** Answers the friend request from the account; on agree the two become friends. */
    InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree);

    /** Both sides stop being friends; the alias goes too when deleteAlias. */
    InvocationFuture<Void> deleteFriend(String account, boolean deleteAlias);

    boolean isMyFriend(String account);

    List<String> getFriendAccounts();

    /** Null when not a friend. */
    Friend getFriendByAccount(String account);

    InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields);

    boolean isInBlackList(String account);

    List<String> getBlackList();

    /** Messages from a blacklisted account are not delivered to the logged-in account. */
    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isNeedMessageNotify(String account);

    InvocationFuture<Void> setMessageNotify(String account, boolean notify);
}
