// Stands in for the IM SDK (NetEase NIM, not served by any registry): an in-process, in-memory IM service.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Teams of the logged-in account. */
public interface TeamService {
    /** The logged-in account becomes the owner; the other known accounts become normal members. */
    InvocationFuture<Team> createTeam(String name, TeamTypeEnum type, List<String> members);

    /** The logged-in account joins the team (every team here admits whoever applies). */
    InvocationFuture<Team> applyJoinTeam(String tid, String postscript);

    /** The teams the logged-in account is a member of. */
    List<Team> queryTeamListBlock();

    /** Null when there is no such team. */
    Team queryTeamBlock(String teamId);

    /** Null when the account is not a member. */
    TeamMember queryTeamMemberBlock(String teamId, String account);

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);
}
