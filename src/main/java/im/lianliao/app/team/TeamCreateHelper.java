/*
 * Creates a team through the NIM TeamService and reacts to the answer with a toast, the caller's
 * callback if one was given, and on success the team chat unless isNeedBack is set. The team's
 * name is built locally from display names before the request is sent.
 */
package im.lianliao.app.team;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import im.lianliao.app.R;
import im.lianliao.app.business.uinfo.UserInfoHelper;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a team of the logged-in account (its owner) with the chosen accounts, named after its
 * first members, and opens its chat.
 */
public class TeamCreateHelper {

    /**
     * A discussion group. With isNeedBack the chat is not opened and only the callback (may be
     * null) learns the team.
     */
    public static void createNormalTeam(Context context, List<String> memberAccounts, boolean isNeedBack, RequestCallback<Team> callback) {
        create(context, memberAccounts, TeamTypeEnum.Normal, isNeedBack, callback);
    }

    /**
     * Advanced teams always open their chat and report to no callback.
     */
    public static void createAdvancedTeam(Context context, List<String> memberAccounts) {
        create(context, memberAccounts, TeamTypeEnum.Advanced, false, null);
    }

    private static void create(final Context context, List<String> memberAccounts, TeamTypeEnum type,
                               final boolean isNeedBack, final RequestCallback<Team> callback) {
        // The member list goes to createTeam as given; only the name is built from the
        // deduplicated list.
        NIMClient.getService(TeamService.class).createTeam(teamName(memberAccounts), type, memberAccounts)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        // The toast shows first, then the callback runs, then the chat opens, so a
                        // callback sees the team before the session screen starts.
                        Toast.makeText(context, R.string.nim_team_create_success, Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            callback.onSuccess(team);
                        }
                        if (!isNeedBack) {
                            SessionHelper.startTeamSession(context, team.getId());
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // The failure code is appended to the localised text; for example, code
                        // 801 shows the message followed by 801.
                        Toast.makeText(context, context.getString(R.string.nim_team_create_failed) + code, Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Unlike onFailed, an exception shows no toast; only the callback hears of
                        // it.
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    /** The names of the owner and the first members, for example "张三、李四、王五". */
    private static String teamName(List<String> memberAccounts) {
        List<String> accounts = new ArrayList<>();
        // The current account leads the list, so it is always the first name; the contains check
        // skips it if it appears among the members, and skips any repeated member.
        accounts.add(DataCache.getAccount());
        if (memberAccounts != null) {
            for (String account : memberAccounts) {
                if (!accounts.contains(account)) {
                    accounts.add(account);
                }
            }
        }
        StringBuilder name = new StringBuilder();
        // At most three names are used: with an owner and five members, only the owner and the
        // first two distinct members appear, joined by the enumeration comma.
        for (int i = 0; i < accounts.size() && i < 3; i++) {
            if (i > 0) {
                name.append("、");
            }
            name.append(UserInfoHelper.getUserName(accounts.get(i)));
        }
        return name.toString();
    }
}
