// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;

import java.io.Serializable;

/** A system message in an account's inbox: a friend request from fromAccount, with its words and its answer. */
public class SystemMessage implements Serializable {
    private final String fromAccount;
    private final String targetId;
    private final String content;
    private final long time;
    private SystemMessageStatus status = SystemMessageStatus.init;

    public SystemMessage(String fromAccount, String targetId, String content) {
        this.fromAccount = fromAccount;
        this.targetId = targetId;
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SystemMessageStatus status) {
        this.status = status;
    }
}
