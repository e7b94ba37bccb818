// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.team.constant;

/** A member's role in a team. */
public enum TeamMemberType {
    Normal,
    Owner,
    Manager
}
