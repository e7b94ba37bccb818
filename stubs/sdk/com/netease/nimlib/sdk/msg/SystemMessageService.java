// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

/** System messages (friend requests) of the logged-in account. */
public interface SystemMessageService {
    int querySystemMessageUnreadCountBlock();

    /** Newest first. */
    List<SystemMessage> querySystemMessagesBlock(int offset, int limit);

    /** All system messages count as read. */
    void resetSystemMessageUnreadCount();
}
