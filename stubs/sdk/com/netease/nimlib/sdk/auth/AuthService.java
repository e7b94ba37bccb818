// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/** Login and logout of the one account this client runs. */
public interface AuthService {
    /** Fails with code 302 when the account is unknown or the token is not its token. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** The kind of client that kicked this one out (1 for a phone), 0 if none. */
    int getKickedClientType();
}
