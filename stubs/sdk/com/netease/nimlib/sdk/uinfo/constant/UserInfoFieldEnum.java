// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.uinfo.constant;

/** Fields of the logged-in account's user info that it may change itself. */
public enum UserInfoFieldEnum {
    /**
     * Only AVATAR here; the SDK's enum also lists other fields.
     */
    AVATAR
}
