// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/** One account's membership of a team. */
public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final TeamMemberType type;
    private final boolean mute;

    /**
     * An interface in the SDK; a class here.
     */
    public TeamMember(String tid, String account, TeamMemberType type, boolean mute) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.mute = mute;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public boolean isMute() {
        return mute;
    }
}
