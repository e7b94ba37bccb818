/*
 * Binds a list of contact records to rows that show avatar, nickname and phone number, each row
 * with an add-friend button. Tapping the row body opens the contact's personal card; tapping the
 * button sends a friend request through the NIM FriendService and reports the outcome as a toast.
 * Views are reused through a ViewHolder kept in each row's tag, and both click listeners are set
 * again on every bind so that a reused row acts on its current contact.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import im.lianliao.app.R;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.contact.activity.PersonalCardActivity;
import im.lianliao.app.entity.Contacts;

import java.util.List;

public class AddFriendAdapter extends BaseAdapter{
    Context context ;
  /**
   * May be null: getCount then reports 0 rows.
   */
  private List<Contacts.DataBean> mData;

    public AddFriendAdapter(Context context, List<Contacts.DataBean> mData){
        this.context = context;
        this.mData = mData;
    }
    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list shows empty rather than failing. A list of 3
        // records gives 3.
        return mData == null ? 0: mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflate call passes a null parent, so the row is inflated without the list's
            // layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_list,null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag once, when the row is created. Reused rows get it
            // back from the tag below, so views are not looked up again.
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // 获取当前项的数据
        final  Contacts.DataBean data = mData.get(position);
        viewHolder.contact_user_img.loadAvatar(data.getAvatar());
        viewHolder.contact_name.setText(data.getNickname());
        viewHolder.contact_num.setText(data.getMobilephone());
        // Opens the personal card with the contact's id and nickname. The listener is replaced on
        // each bind, so a reused row never opens the card of an earlier contact.
        viewHolder.rl_personl.setOnClickListener(v-> PersonalCardActivity.start(context, data.get_id(),data.getNickname()));
        // Sends the request with VERIFY_REQUEST, so the other user must accept it. The greeting
        // text is fixed, and the id comes from the contact bound to this row.
        viewHolder.add_friend.setOnClickListener(v -> {
            // 好友申请的发送，传入的参数分别是：被申请者ID，申请信息
          NIMClient.getService(FriendService.class).addFriend(new AddFriendData(data.get_id(), VerifyType.VERIFY_REQUEST, "添加我为好友吧")).setCallback(new RequestCallback<Void>() {
              @Override
              public void onSuccess(Void param) {
                  // Each of the three callbacks dismisses the DialogMaker progress dialog first,
                  // so it closes whatever the outcome.
                  DialogMaker.dismissProgressDialog();
                  ToastHelper.showToast(context, "添加好友请求发送成功");
              }

              @Override
              public void onFailed(int code) {
                  DialogMaker.dismissProgressDialog();
                  // A timeout is shown as the network-unavailable string. Any other code is shown
                  // as its number, for example "on failed:408".
                  if (code == ResponseCode.RES_ETIMEOUT) {
                      ToastHelper.showToast(context, R.string.network_is_not_available);
                  } else {
                      ToastHelper.showToast(context, "on failed:" + code);
                  }

              }

              @Override
              public void onException(Throwable exception) {
                  // Reached when the call throws rather than returning a response code, and shows
                  // a generic send-failed toast.
                  DialogMaker.dismissProgressDialog();
                  ToastHelper.showToast(context, "添加好友请求发送失败");
              }
          });
        });
        return convertView;
    }

    /**
     * Caches the five child views that getView fills for one row, so findViewById runs only when
     * the row is inflated.
     */
    class ViewHolder {
        HeadImageView contact_user_img;
        TextView contact_name;
        TextView contact_num;
        Button add_friend;
        RelativeLayout rl_personl;

        ViewHolder(View view) {
            contact_user_img =  view.findViewById(R.id.contact_img);
            contact_name = view.findViewById(R.id.contact_name);
            contact_num = view.findViewById(R.id.contact_num);
            add_friend = view.findViewById(R.id.add_friend);
            rl_personl = view.findViewById(R.id.rl_personl);
        }
    }
}
