/*
 * Lists the user's teams, one row per team. Each row shows the creator's avatar and name, the
 * member count, the team name and its introduction, plus the user's own role in that team. The
 * creator and the user's own membership come from NimUIKit's user-info and team providers at bind
 * time. Tapping the row's entry area opens the team chat session.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ui.imageview.HeadImageView;

import java.util.List;

public class AllTeamAdapter extends BaseAdapter{
    private List<Team> mList;
    private Context context;

    public AllTeamAdapter(Context context,List<Team> mList) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns the list size directly, so the list passed to the constructor must not be null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and given a fresh holder. A reused row takes its holder from the
        // tag, so views are looked up only once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ls_all_team,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Team data = mList.get(position);
        // The creator's info is read from the user-info provider by the team's creator account.
        // Its name and account drive both the avatar and the creator text.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(data.getCreator());
        String creatorName = userInfo.getName();
        viewHolder.headImageView.loadBuddyAvatar(userInfo.getAccount());
        // Joins creator name and member count into one line; a team of 12 created by Ann shows
        // "该群由 Ann 建立（12）".
        viewHolder.tvCreator.setText("该群由 "+creatorName+" 建立（"+data.getMemberCount()+"）");
        viewHolder.nickName.setText("群名称:  "+data.getName());
        // Both a null and an empty introduction fall back to the placeholder text. Both branches
        // always set the text, so a reused row never keeps an earlier team's introduction.
        if (data.getIntroduce() != null && !data.getIntroduce().equals("")){
            viewHolder.teamAnnounce.setText(data.getIntroduce());
        }else {
            viewHolder.teamAnnounce.setText("为设置群介绍");
        }
        // 获取自己的群信息
        TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(data.getId(),NimUIKit.getAccount());
        // When the own membership is not found the role text is cleared, so a recycled row does
        // not keep its earlier value.
        if (teamMember != null){
            // Manager and Owner get their own labels; any other member type is shown as an
            // ordinary member.
            if (teamMember.getType()==TeamMemberType.Manager){
                viewHolder.identityTeam.setText("管理员");
            }else if (teamMember.getType()==TeamMemberType.Owner){
                viewHolder.identityTeam.setText("群主");
            }else {
                viewHolder.identityTeam.setText("群成员");
            }
        }else {
            viewHolder.identityTeam.setText("");
        }
        // Opens the team chat by the team id captured for this row. The listener is replaced on
        // each bind, so a reused row opens the right team.
        viewHolder.intoTeam.setOnClickListener(v->{
            NimUIKit.startTeamSession(context, data.getId());
        });
        return convertView;
    }

    //为视图加载ViewHolder
    class ViewHolder {
        private HeadImageView headImageView;
        private TextView tvCreator;
        private TextView nickName;
        private TextView identityTeam;
        private  TextView teamAnnounce;
        private RelativeLayout intoTeam;

        public ViewHolder(View convertView) {
            headImageView = convertView.findViewById(R.id.team_head_img);
            tvCreator = convertView.findViewById(R.id.team_creator);
            nickName = convertView.findViewById(R.id.team_nickName_all);
            teamAnnounce = convertView.findViewById(R.id.team_announce);
            identityTeam = convertView.findViewById(R.id.identity_team);
            intoTeam = convertView.findViewById(R.id.into_team);
        }
    }
}
