// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.constant;

/** Where a friend request stands: waiting for an answer, accepted or declined. */
public enum SystemMessageStatus {
    init,
    passed,
    declined
}
