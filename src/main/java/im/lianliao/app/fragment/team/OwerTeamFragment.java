/*
 * Lists the teams the current account owns. It takes each team from the team provider and keeps it
 * only when the account's membership in that team is found and has type Owner, so managed teams
 * are left out. The result feeds an AllTeamAdapter, with an empty-state layout shown when no team
 * matches. The list is rebuilt each time initView runs, from the provider's teams at that moment.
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
import im.lianliao.app.config.DataCache;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 群主部分
 */
public class OwerTeamFragment extends BaseFragment {

    @BindView(R.id.listView_team_ower)
    ListView lvTeamAll;
    @BindView(R.id.empty_all_team)
    RelativeLayout emptyAllTeam;

    @Override
    public void initView() {
        List<Team> allTeams = NimUIKit.getTeamProvider().getAllTeams();
        List<Team> owerTeams = new ArrayList<>();
        for (Team team : allTeams) {
            // The account id for the lookup is taken from DataCache.
            TeamMember selfTeamMember = NimUIKit.getTeamProvider().getTeamMember(team.getId(), DataCache.getAccount());
            // Teams whose member lookup returns null are skipped before the type is checked.
            if (selfTeamMember != null)
                if (selfTeamMember.getType() == TeamMemberType.Owner) {
                    owerTeams.add(team);
                }
        }

        lvTeamAll.setEmptyView(emptyAllTeam);
        lvTeamAll.setAdapter(new AllTeamAdapter(mActivity, owerTeams));
        OverScrollDecoratorHelper.setUpOverScroll(lvTeamAll);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ower_team;
    }
}
