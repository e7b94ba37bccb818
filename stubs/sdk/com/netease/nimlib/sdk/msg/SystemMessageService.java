// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg;

/** System messages (friend requests) of the logged-in account. */
public interface SystemMessageService {
    int querySystemMessageUnreadCountBlock();
}
