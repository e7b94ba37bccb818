/*
 * Lists the teams in which the current account is a manager. It takes every team from the team
 * provider, looks up the account's own membership in each one, and keeps a team only when that
 * membership exists and its type is Manager, so owned teams are left out. The filtered list feeds
 * an AllTeamAdapter, and an empty-state layout shows when no team matches.
 */
package im.lianliao.app.fragment.team;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.lianliao.app.R;
import im.lianliao.app.adapter.AllTeamAdapter;
import im.lianliao.app.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 管理员部分
 */
public class AdaminTeamFragment extends BaseFragment {

    @BindView(R.id.listView_team_manager)
    ListView lvTeamAll;
    @BindView(R.id.empty_ower_team)
    RelativeLayout emptyAllTeam;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_adamin_team;
    }

    @Override
    public void initView() {
        List<Team> allTeams = NimUIKit.getTeamProvider().getAllTeams();
        List<Team> AdminTeams = new ArrayList<>();

        for (Team team : allTeams) {
            TeamMember selfTeamMember = NimUIKit.getTeamProvider().getTeamMember(team.getId(), NimUIKit.getAccount());
            // getTeamMember can return null, and such teams are skipped before the type check.
            if (selfTeamMember != null && selfTeamMember.getType() == TeamMemberType.Manager) {
                AdminTeams.add(team);
            }
        }
        lvTeamAll.setEmptyView(emptyAllTeam);
        lvTeamAll.setAdapter(new AllTeamAdapter(mActivity, AdminTeams));
        OverScrollDecoratorHelper.setUpOverScroll(lvTeamAll);
    }
}
