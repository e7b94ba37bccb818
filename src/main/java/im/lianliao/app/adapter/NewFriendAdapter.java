/*
 * Fills each contact row with avatar, nickname and phone number, and wires two actions. Tapping
 * the row opens that contact's personal card. Tapping the add button sends a friend request
 * through the NIM FriendService. AddFriendCallback reports the outcome, showing its toasts through
 * this adapter's mContext.
 */
package im.lianliao.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.contact.activity.PersonalCardActivity;
import im.lianliao.app.entity.Contacts;

import java.util.List;

public class NewFriendAdapter extends CommonBaseAdapter<Contacts.DataBean> {
    public NewFriendAdapter(List<Contacts.DataBean> mData, int layoutId) {
        super(mData, layoutId);
    }

    @Override
    public void setData(CommonBaseViewHolder holder, Contacts.DataBean contacts) {
        HeadImageView head=holder.getView(R.id.contact_img);
        head.loadAvatar(contacts.getAvatar());
        TextView contact_name=holder.getView(R.id.contact_name);
        contact_name.setText(contacts.getNickname());
        TextView contact_num=holder.getView(R.id.contact_num);
        contact_num.setText(contacts.getMobilephone());
        View rl=holder.getView(R.id.rl_personl);
        rl.setOnClickListener((View view)->PersonalCardActivity.start(mContext, contacts.get_id(), contacts.getNickname()));
        View add_friend=holder.getView(R.id.add_friend);
        // VERIFY_REQUEST sends a request carrying the fixed greeting text rather than adding the
        // contact directly.
        add_friend.setOnClickListener(view -> NIMClient.getService(FriendService.class).
                addFriend(new AddFriendData(contacts.get_id(), VerifyType.VERIFY_REQUEST, "添加我为好友吧")).
                setCallback(new AddFriendCallback(this)));
    }

}
