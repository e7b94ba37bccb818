/*
 * Lists every team the team provider returns. The list is fetched once in onCreate and passed to
 * an AllTeamAdapter when the view is set up, with an empty-state layout shown when there are no
 * teams.
 */
package im.lianliao.app.fragment.team;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.netease.nimlib.sdk.team.model.Team;

import im.lianliao.app.R;
import im.lianliao.app.adapter.AllTeamAdapter;
import im.lianliao.app.api.NimUIKit;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 全部群聊
 */

public class AllTeamFragment extends BaseFragment {

    @BindView(R.id.listView_team_all)
    ListView lvTeamAll;
    @BindView(R.id.empty_all_team)
    RelativeLayout emptyAllTeam;
    private List<Team> allTeams;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_all_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allTeams = NimUIKit.getTeamProvider().getAllTeams();
    }

    @Override
    public void initView() {
        lvTeamAll.setEmptyView(emptyAllTeam);
        lvTeamAll.setAdapter(new AllTeamAdapter(mActivity, allTeams));
        OverScrollDecoratorHelper.setUpOverScroll(lvTeamAll);
    }


    //更新数据
    public void setData(List<Team> data) {
        this.allTeams = data;
    }
}
