// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/** What every IM user shows: account, name and avatar address. */
public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
