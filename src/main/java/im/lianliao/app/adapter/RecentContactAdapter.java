/*
 * Fills the conversation rows handed to it by CommonBaseAdapter: setData picks the title by
 * session type, shows the last message and the unread badge, and wires the tap to open a team or
 * one-to-one chat for the contact id.
 */
package im.lianliao.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;

import java.util.List;

/**
 * Rows of the messages tab's conversations: the friend's alias or name (or the team's name), the
 * last message and the unread count; a tap opens the chat.
 */
public class RecentContactAdapter extends CommonBaseAdapter<RecentContact> {
    public RecentContactAdapter(List<RecentContact> mData, int layoutId) {
        super(mData, layoutId);
    }

    @Override
    public void setData(CommonBaseViewHolder holder, RecentContact recent) {
        String id = recent.getContactId();
        TextView name = holder.getView(R.id.recent_name);
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(id);
            // A team the team provider does not know shows its raw id instead of a name.
            name.setText(team == null ? id : team.getName());
        } else {
            name.setText(FriendAdapter.getDisplayName(id));
        }
        TextView content = holder.getView(R.id.recent_content);
        content.setText(recent.getContent());
        TextView unread = holder.getView(R.id.recent_unread);
        unread.setText(String.valueOf(recent.getUnreadCount()));
        // The count text is set even at zero, but the badge shows only above zero: 0 hides it, 3
        // shows "3".
        unread.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // Set on each bind so a recycled row opens its current conversation; the session type of
        // the same recent object decides the chat kind at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(mContext, id);
            } else {
                NimUIKit.startP2PSession(mContext, id);
            }
        });
    }
}
