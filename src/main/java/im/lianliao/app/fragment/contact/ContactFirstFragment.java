package im.lianliao.app.fragment.contact;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import im.lianliao.app.R;
import im.lianliao.app.adapter.FriendAdapter;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.api.model.contact.ContactChangedObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：好友列表，点击好友打开名片
 */
public class ContactFirstFragment extends BaseFragment {

    @BindView(R.id.lv_friend)
    ListView lvFriend;
    @BindView(R.id.empty_friend)
    TextView emptyFriend;
    private List<String> friends = new ArrayList<>();
    private FriendAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contact_first;
    }

    @Override
    public void initView() {
        adapter = new FriendAdapter(mActivity, friends);
        lvFriend.setEmptyView(emptyFriend);
        lvFriend.setAdapter(adapter);
        NimUIKit.getContactChangedObservable().registerObserver(friendChangedObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFriends();
    }

    @Override
    public void onDestroyView() {
        NimUIKit.getContactChangedObservable().registerObserver(friendChangedObserver, false);
        super.onDestroyView();
    }

    private void loadFriends() {
        friends.clear();
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        if (accounts != null) {
            friends.addAll(accounts);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any friend or blacklist change reloads the whole list.
     */
    private ContactChangedObserver friendChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            loadFriends();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            loadFriends();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            loadFriends();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            loadFriends();
        }
    };
}
