package im.lianliao.app.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;

import im.lianliao.app.R;
import im.lianliao.app.business.uinfo.UserInfoHelper;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：列出被拉黑的账号，每个都可移出黑名单
 */
public class BlackListActivity extends BaseActivity {

    @BindView(R.id.lv_black_list)
    ListView lvBlackList;
    @BindView(R.id.empty_black_list)
    TextView emptyBlackList;
    private List<String> blackAccounts = new ArrayList<>();
    private BlackListAdapter adapter;

    /**
     * The caller runs the forward animation itself.
     */
    public static void start(Activity activity) {
        // Takes no extras; the list is read when the screen opens.
        activity.startActivity(new Intent(activity, BlackListActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A snapshot taken once, so changes made elsewhere while the screen is open do not show. A
        // null result leaves the list empty.
        List<String> accounts = NIMClient.getService(FriendService.class).getBlackList();
        if (accounts != null) {
            blackAccounts.addAll(accounts);
        }
        adapter = new BlackListAdapter();
        // The empty text shows whenever the list is empty, including after the last account is
        // removed.
        lvBlackList.setEmptyView(emptyBlackList);
        lvBlackList.setAdapter(adapter);
    }

    private void removeFromBlackList(final String account) {
        NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The row is removed only after the server accepts; on failure or exception the
                // list stays as it was.
                blackAccounts.remove(account);
                adapter.notifyDataSetChanged();
                ToastHelper.showToast(BlackListActivity.this, "移除黑名单成功");
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(BlackListActivity.this, "移除黑名单失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(BlackListActivity.this, "移除黑名单失败");
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    class BlackListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return blackAccounts.size();
        }

        @Override
        public Object getItem(int position) {
            return blackAccounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every view and the remove listener are bound again for each
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(BlackListActivity.this).inflate(R.layout.item_black_list, parent, false);
            }
            final String account = blackAccounts.get(position);
            HeadImageView head = convertView.findViewById(R.id.black_head);
            TextView name = convertView.findViewById(R.id.black_name);
            Button remove = convertView.findViewById(R.id.black_remove);
            head.loadBuddyAvatar(account);
            name.setText(UserInfoHelper.getUserName(account));
            // Captures the account, not the position, so a click acts on the account that row
            // shows.
            remove.setOnClickListener(v -> removeFromBlackList(account));
            return convertView;
        }
    }
}
