// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A notification with app-defined content (JSON text), not kept as a message. */
public class CustomNotification implements Serializable {
    private final String fromAccount;
    private final String content;
    private final long time;

    public CustomNotification(String fromAccount, String content) {
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
