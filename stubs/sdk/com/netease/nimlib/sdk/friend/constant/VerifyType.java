// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.friend.constant;

/** DIRECT_ADD makes friends at once; VERIFY_REQUEST leaves a request in the other's system messages. */
public enum VerifyType {
    DIRECT_ADD,
    VERIFY_REQUEST
}
