// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.constant;

/** Out: sent by this account. In: received. */
public enum MsgDirectionEnum {
    Out,
    In
}
