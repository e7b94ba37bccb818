// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

/** A team as it stood when queried. */
public class Team implements Serializable {
    private final String id;
    private final String name;
    private final String creator;
    private final TeamTypeEnum type;
    private final int memberCount;
    private final String introduce;
    private final String icon;
    private final boolean allMute;

    /**
     * The SDK's Team is an interface; this stub is a constructible class.
     */
    public Team(String id, String name, String creator, TeamTypeEnum type, int memberCount,
                String introduce, String icon, boolean allMute) {
        this.id = id;
        this.name = name;
        this.creator = creator;
        this.type = type;
        this.memberCount = memberCount;
        this.introduce = introduce;
        this.icon = icon;
        this.allMute = allMute;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getIntroduce() {
        return introduce;
    }

    /** The team's picture address, null if none. */
    public String getIcon() {
        return icon;
    }

    public boolean isAllMute() {
        return allMute;
    }
}
