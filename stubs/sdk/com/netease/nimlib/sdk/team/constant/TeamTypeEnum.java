// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.team.constant;

/** A small discussion group (Normal) or a full team (Advanced). */
public enum TeamTypeEnum {
    Normal,
    Advanced
}
