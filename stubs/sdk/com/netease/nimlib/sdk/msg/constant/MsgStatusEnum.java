// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.constant;

/** The state of a message in its owner's inbox. */
public enum MsgStatusEnum {
    sending,
    success,
    fail,
    unread,
    read
}
