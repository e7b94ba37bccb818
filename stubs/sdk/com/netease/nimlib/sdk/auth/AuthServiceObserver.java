// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/** Observers of the client's status; register with true, unregister with false. */
public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);

    /** The data sync that follows each login: BEGIN_SYNC, then SYNC_COMPLETED. */
    void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register);
}
