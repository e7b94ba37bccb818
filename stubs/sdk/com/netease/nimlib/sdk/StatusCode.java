// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk;

/** The client's online status. */
public enum StatusCode {
    /**
     * Only four states exist in this stub, while the SDK also reports states such as CONNECTING
     * and LOGINING.
     */
    UNLOGIN,
    LOGINED,
    /** The account logged in on another device. */
    KICKOUT,
    /** The token is no longer accepted. */
    PWD_ERROR;

    /** Whether the client stays logged out until the user logs in again. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
