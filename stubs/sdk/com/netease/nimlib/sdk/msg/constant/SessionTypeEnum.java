// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg.constant;

/** A chat with one account (P2P) or with a team. */
public enum SessionTypeEnum {
    None,
    P2P,
    Team
}
