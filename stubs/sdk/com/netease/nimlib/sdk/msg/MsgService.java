// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Messages and recent sessions of the logged-in account. */
public interface MsgService {
    /** Chatting with nobody: every session counts its new messages as unread. */
    String MSG_CHATTING_ACCOUNT_NONE = null;
    /** On the home screen: like NONE for unread counts. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /** Sends from the logged-in account; the receivers get their copies at once, or at their login. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** The messages of one session, oldest first. */
    List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType);

    /** The session being read: its messages are read now and as they arrive. */
    void setChattingAccount(String sessionId, SessionTypeEnum sessionType);

    void clearUnreadCount(String sessionId, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    /** The recent list, newest message first. */
    List<RecentContact> queryRecentContactsBlock();

    /** Null when the session is not in the recent list. */
    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    void updateRecentAndNotify(RecentContact recent);

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDb);

    /** Keeps the message's local extension in the logged-in account's copy. */
    void updateIMMessage(IMMessage message);

    /** The parser that turns received custom attachments back into objects. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
