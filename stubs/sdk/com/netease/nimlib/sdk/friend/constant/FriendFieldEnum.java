// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.friend.constant;

/** Fields the logged-in account keeps about a friend. */
public enum FriendFieldEnum {
    ALIAS
}
