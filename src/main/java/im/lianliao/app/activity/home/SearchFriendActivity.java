/*
 * Friend search: every edit in the search box reruns search, which rebuilds the results list of
 * account ids from the IM friend list and refreshes the adapter. A friend matches when its alias
 * from the contact provider or its nickname from the user-info provider contains the typed text,
 * case-insensitively; the list's empty view shows a not-found text only while a keyword is
 * present.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.R;
import im.lianliao.app.adapter.FriendAdapter;
import im.lianliao.app.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索好友：按备注或昵称查找好友，点击打开名片
 */
public class SearchFriendActivity extends BaseActivity {

    @BindView(R.id.search_friend_input)
    EditText etSearch;
    @BindView(R.id.lv_search_friend)
    ListView lvSearchFriend;
    @BindView(R.id.empty_search_friend)
    TextView emptySearch;
    /**
     * Handed to the adapter in init; search only clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    private List<String> results = new ArrayList<>();
    private FriendAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchFriendActivity.class));
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new FriendAdapter(this, results);
        // The empty view appears while results is empty, including before anything is typed.
        lvSearchFriend.setEmptyView(emptySearch);
        lvSearchFriend.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are dropped, so a keyword of only spaces counts as
                // empty.
                search(s.toString().trim());
            }
        });
    }

    /**
     * Keeps the friends whose alias or nickname contains the keyword, ignoring case. An empty
     * keyword shows nothing.
     */
    private void search(String keyword) {
        results.clear();
        if (!keyword.isEmpty()) {
            // The key is lower-cased once and contains lower-cases each candidate, so "Tom"
            // matches the nickname "tommy".
            String key = keyword.toLowerCase();
            List<String> friends = NIMClient.getService(FriendService.class).getFriendAccounts();
            // A null friend account list leaves the results empty, and the not-found text then
            // shows.
            if (friends != null) {
                for (String account : friends) {
                    String alias = NimUIKit.getContactProvider().getAlias(account);
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                    String name = userInfo == null ? null : userInfo.getName();
                    if (contains(alias, key) || contains(name, key)) {
                        results.add(account);
                    }
                }
            }
        }
        // The empty text is blank for an empty keyword so the empty view shows nothing before
        // typing.
        emptySearch.setText(keyword.isEmpty() ? "" : "没有找到相关好友");
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(String text, String key) {
        // A null alias or name never matches.
        return text != null && text.toLowerCase().contains(key);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
