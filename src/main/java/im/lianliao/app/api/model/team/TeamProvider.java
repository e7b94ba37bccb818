package im.lianliao.app.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.lianliao.app.api.model.SimpleCallback;

import java.util.List;

/**
 * The teams of the logged-in account and their members, as the IM service keeps them.
 */
public class TeamProvider {

    /** Null when there is no such team. */
    public Team getTeamById(String teamId) {
        // Reads the local store on the calling thread and waits for the answer.
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public List<Team> getAllTeams() {
        return NIMClient.getService(TeamService.class).queryTeamListBlock();
    }

    /** Null when the account is not a member of the team. */
    public TeamMember getTeamMember(String teamId, String account) {
        // Also reads locally and blocks the calling thread.
        return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
    }

    /** The callback gets the members on the main thread; null with success false on failure. */
    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                // Only RES_SUCCESS counts as success; the code is passed through either way, and
                // the Throwable is not forwarded.
                callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
            }
        });
    }
}
