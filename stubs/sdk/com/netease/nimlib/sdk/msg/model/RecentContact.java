// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A session in the logged-in account's recent list: its tag bits (set by the app), unread count and
 * the time and content of its last message. Queries and change events hand out copies;
 * updateRecentAndNotify stores the tag back.
 */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private long tag;
    private final int unreadCount;
    private final long time;
    private final String content;

    /**
     * The SDK's RecentContact is an interface with no constructor; this stub is a class.
     */
    public RecentContact(String contactId, SessionTypeEnum sessionType, long tag, int unreadCount, long time,
                         String content) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.tag = tag;
        this.unreadCount = unreadCount;
        this.time = time;
        this.content = content;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTime() {
        return time;
    }

    /** The last message's content, "" for an empty session. */
    public String getContent() {
        return content;
    }
}
