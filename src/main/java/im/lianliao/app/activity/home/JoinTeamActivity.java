/*
 * Shows a group's id, name and icon and lets the user ask to join that group through the NIM team
 * service. start() puts the group id into the launch intent, and init() reads it back and fills
 * the header from the team the provider knows. The join button sends its request with that same
 * id. The result callback closes the page on success or shows a warning that includes the response
 * code.
 */
package im.lianliao.app.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;

public class JoinTeamActivity extends BaseActivity {
    /**
     * Intent extra key under which start() stores the group id; init() reads it back.
     */
    private static final String EXTRA_GROUP_ID="group_id";
    @BindView(R.id.team_img)
    ImageView teamImg;
    @BindView(R.id.team_in_name)
    TextView teamInName;
    @BindView(R.id.team_in_id)
    TextView teamInId;
    @Override
    public int getContentViewId() {
        return R.layout.activity_join_team;
    }

    /**
     * Set once in init() from the launch intent and read again by the join request in
     * onViewClicked, so init must run before any click.
     */
    private String groupId;

    @Override
    public void init(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        Team team = NimUIKit.getTeamProvider().getTeamById(groupId);
        teamInId.setText(groupId);
        // The provider can return null; then only the id text is filled and the name and image
        // keep what the layout shows.
        if (team != null) {
            teamInName.setText(team.getName());
            GlideManager.loadHead(this, team.getIcon(), teamImg);
        }
    }
    public static void start(Context context,String groupId){
        Intent intent = new Intent();
        intent.setClass(context,JoinTeamActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        // With SINGLE_TOP, launching while this page is already on top reuses it instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.request_in_team})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.request_in_team:
                NIMClient.getService(TeamService.class).applyJoinTeam(groupId, null).setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team result, Throwable exception) {
                        // Any code other than RES_SUCCESS is appended to the warning text, so the
                        // user sees the numeric code, and the page stays open.
                        if (code == ResponseCode.RES_SUCCESS) {
                            ToastUtil.normal("已加入群聊");
                            mSwipeBackHelper.backward();
                        } else {
                            ToastUtil.warn("申请入群失败" + code);
                        }
                    }
                });
                break;
        }
    }
}
