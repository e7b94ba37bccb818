/*
 * Binds a list of IM account ids to ListView rows, recycling each row through a ViewHolder kept in
 * the view's tag. Each bind loads the avatar, shows the name from getDisplayName and sets a tap
 * that opens the account's card with that same name. RecentContactAdapter reuses getDisplayName
 * for its one-to-one chats.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.uinfo.UserInfoHelper;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.contact.activity.PersonalCardActivity;

import java.util.List;

/**
 * ListView adapter for IM accounts (the friend list and the friend search): avatar and name, a tap
 * opens the account's card.
 */
public class FriendAdapter extends BaseAdapter {
    private Context context;
    private List<String> accounts;

    public FriendAdapter(Context context, List<String> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * The alias set for a friend, else the user's nickname, else the account itself.
     */
    public static String getDisplayName(String account) {
        String alias = NimUIKit.getContactProvider().getAlias(account);
        // TextUtils.isEmpty treats a null and a zero-length alias alike, so both fall through to
        // the user name lookup.
        return TextUtils.isEmpty(alias) ? UserInfoHelper.getUserName(account) : alias;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when the ListView has none to recycle; the holder rides in the
        // tag so later binds skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final String account = accounts.get(position);
        final String name = getDisplayName(account);
        viewHolder.head.loadBuddyAvatar(account);
        viewHolder.name.setText(name);
        // The listener is set again on every bind, because a recycled row would otherwise still
        // open the account it showed before.
        convertView.setOnClickListener(v -> PersonalCardActivity.start(context, account, name));
        return convertView;
    }

    class ViewHolder {
        HeadImageView head;
        TextView name;

        ViewHolder(View view) {
            head = view.findViewById(R.id.friend_head);
            name = view.findViewById(R.id.friend_name);
        }
    }
}
