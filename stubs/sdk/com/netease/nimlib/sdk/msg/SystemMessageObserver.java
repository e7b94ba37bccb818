// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;

/** Observer of the logged-in account's system-message unread count. */
public interface SystemMessageObserver {
    void observeUnreadCountChange(Observer<Integer> observer, boolean register);
}
