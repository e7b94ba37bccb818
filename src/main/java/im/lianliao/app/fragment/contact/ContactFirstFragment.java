/*
 * Lists the user's friends in a ListView and shows system messages still in init status as
 * inflated rows, each with an accept button. onResume reloads both. A contact observer, registered
 * in initView and removed in onDestroyView, reloads the friend list on any change. A successful
 * accept rebuilds the request rows.
 */
package im.lianliao.app.fragment.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import im.lianliao.app.R;
import im.lianliao.app.adapter.FriendAdapter;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.api.model.contact.ContactChangedObserver;
import im.lianliao.app.common.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：待处理的好友申请（同意），好友列表，点击好友打开名片
 */
public class ContactFirstFragment extends BaseFragment {

    @BindView(R.id.ll_friend_request)
    LinearLayout friendRequests;
    @BindView(R.id.lv_friend)
    ListView lvFriend;
    @BindView(R.id.empty_friend)
    TextView emptyFriend;
    /**
     * This is the same instance handed to FriendAdapter. loadFriends clears and refills it rather
     * than replacing it, so the adapter keeps seeing current data.
     */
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
        // Registered with true here and removed with false in onDestroyView. The pair must stay
        // matched, or the observable keeps calling this fragment.
        NimUIKit.getContactChangedObservable().registerObserver(friendChangedObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists may change while the screen is hidden, so they reload on every resume, not
        // only on creation.
        loadFriends();
        loadRequests();
    }

    @Override
    public void onDestroyView() {
        NimUIKit.getContactChangedObservable().registerObserver(friendChangedObserver, false);
        super.onDestroyView();
    }

    private void loadFriends() {
        friends.clear();
        // A null result is guarded: the list stays empty, and the notify below still runs, so the
        // empty view appears.
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        if (accounts != null) {
            friends.addAll(accounts);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The friend requests still waiting for an answer, each with who sent it, its words and 同意;
     * once shown here they count as read.
     */
    private void loadRequests() {
        // Old rows are removed first because this runs on every resume and after each accept;
        // without it, rows would pile up.
        friendRequests.removeAllViews();
        SystemMessageService service = NIMClient.getService(SystemMessageService.class);
        // Reads up to 100 system messages from offset 0. No type filter is applied, so every
        // message still in init status gets a row.
        for (SystemMessage request : service.querySystemMessagesBlock(0, 100)) {
            if (request.getStatus() != SystemMessageStatus.init) {
                continue;
            }
            // Inflated against friendRequests with attachToRoot false, so the row gets that
            // parent's layout params, then added explicitly below.
            View row = LayoutInflater.from(mActivity).inflate(R.layout.item_friend_request, friendRequests, false);
            ((TextView) row.findViewById(R.id.request_name)).setText(FriendAdapter.getDisplayName(request.getFromAccount()));
            ((TextView) row.findViewById(R.id.request_content)).setText(request.getContent());
            row.findViewById(R.id.request_agree).setOnClickListener(v -> agree(request.getFromAccount()));
            friendRequests.addView(row);
        }
        service.resetSystemMessageUnreadCount();
    }

    private void agree(String account) {
        NIMClient.getService(FriendService.class).ackAddFriendRequest(account, true).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    loadRequests();
                } else {
                    // The SDK code is appended to the text; for example, a code of 500 shows
                    // 同意失败500.
                    ToastHelper.showToast(mActivity, "同意失败" + code);
                }
            }
        });
    }

    /**
     * Any friend or blacklist change reloads the whole list.
     */
    private ContactChangedObserver friendChangedObserver = new ContactChangedObserver() {
        // The field is created with the fragment, so it already exists when initView registers it.
        // The account lists passed to each callback are ignored.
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
