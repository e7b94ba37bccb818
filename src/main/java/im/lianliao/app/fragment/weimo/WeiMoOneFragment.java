/*
 * Shows the signed-in account's friend count and its recent conversations on one screen. It also
 * sends header taps to search, group creation, adding a friend, a QR code page and a scanner.
 * initView fills the recents list from the messaging service and registers recentObserver, which
 * merges later changes into that list; showRecents re-sorts the list and tells the list's adapter
 * to redraw. The friend count is written to contractNum in initView, in onResume and in every
 * friendDataChangedObserver callback. The scan flow starts CaptureActivity with request code 1,
 * the only code onActivityResult acts on.
 */
package im.lianliao.app.fragment.weimo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.FastClickUtils;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.MyItemDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.nanchen.scanner.module.CaptureActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.QrCodeActivity;
import im.lianliao.app.activity.home.SearchFriendActivity;
import im.lianliao.app.adapter.RecentContactAdapter;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.api.model.contact.ContactChangedObserver;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.common.CommonUtil;
import im.lianliao.app.contact.activity.AddFriendActivity;
import im.lianliao.app.team.helper.TeamHelper;
import im.lianliao.app.utils.TokenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WeiMoOneFragment extends BaseFragment {

    @BindView(R.id.contract_num)
    TextView contractNum;
    @BindView(R.id.weimoroot)
    NestedScrollView root;
    @BindView(R.id.recent_list)
    RecyclerView recentList;

    // 创建群的联系人选择请求码
    private static final int REQUEST_CODE_ADVANCED = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wei_mo_one;
    }

    @Override
    public void initView() {
        // The count is read from the contact provider each time rather than kept in a field, so
        // initView, onResume and the observer each show the provider's current number.
        contractNum.setText(NimUIKit.getContactProvider().getMyFriendsCount() + "");
        Log.d("WeiMoOne",NimUIKit.getContactProvider().getMyFriendsCount() + "");
        recentList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is set before the list is loaded; showRecents at the end of this method
        // notifies it once the rows are in place and sorted.
        recentList.setAdapter(new RecentContactAdapter(recents, R.layout.item_recent_contact));
        recents.clear();
        // Clearing first means a repeated initView on the same fragment instance reloads the list
        // instead of appending a second copy of every row.
        recents.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        showRecents();
        // Passing true here pairs with the false call in onDestroyView; from this point changes
        // arrive through recentObserver rather than by querying again.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }

    /** The account's conversations as listed: pinned ones (tag 1L) first, then the newest. */
    private final List<RecentContact> recents = new ArrayList<>();

    /** Each changed conversation replaces its row, and the list is sorted again. */
    private Observer<List<RecentContact>> recentObserver = changed -> {
        // Example: recents holds A and B, and changed carries a newer A. The inner loop removes
        // the old A, the new A is appended at the end, and showRecents moves it to its sorted
        // place. Every row that matches is removed, so duplicates collapse to one. An empty
        // changed list only re-sorts.
        for (RecentContact recent : changed) {
            Iterator<RecentContact> it = recents.iterator();
            while (it.hasNext()) {
                RecentContact old = it.next();
                // Both fields must match: the same contact id under a different session type
                // counts as a separate conversation and is kept.
                if (old.getSessionType() == recent.getSessionType() && old.getContactId().equals(recent.getContactId())) {
                    it.remove();
                }
            }
            recents.add(recent);
        }
        showRecents();
    };

    private void showRecents() {
        // Collections.sort is stable, so rows with the same pin state and the same time keep their
        // current order.
        Collections.sort(recents, (a, b) -> {
            // Example: a is pinned with time 100 and b is unpinned with time 500, so the result is
            // -1 and a comes first although it is older. If both are unpinned and a is the one at
            // 100, Long.compare(500, 100) returns 1 and the newer b goes first.
            boolean pinnedA = CommonUtil.isTagSet(a, 1L);
            if (pinnedA != CommonUtil.isTagSet(b, 1L)) {
                return pinnedA ? -1 : 1;
            }
            return Long.compare(b.getTime(), a.getTime());
        });
        // Called after every change, so the whole list is redrawn rather than single rows.
        recentList.getAdapter().notifyDataSetChanged();
    }


    private List<String> menus = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before adding so the dialog shows exactly these two labels; their order fixes
        // positions 0 and 1, which choose switches on.
        menus.clear();
        menus.add("创建群");
        menus.add("添加好友");
    }

    private void setStatus() {


        ImmersionBar.with(this)
                .statusBarColor(R.color._1678FF)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }


    @OnClick({R.id.report, R.id.rl_search, R.id.search_contract, R.id.tv_add_contract})
    public void onViewClicked(View view) {
        // The return is taken when isClickAllowed() is false, so only clicks that pass that check go
        // on to open anything.
        if (!FastClickUtils.isClickAllowed()) {
            return;
        }
        // rl_search and search_contract share one case, so both open the same search screen.
        switch (view.getId()) {
            case R.id.report:
                // Opens a one-to-one chat with a fixed account id.
                NimUIKit.startP2PSession(mActivity, "5ee72e90df582157ba599f12");
                break;
            case R.id.rl_search:
            case R.id.search_contract:
                SearchFriendActivity.start(mActivity);
                break;
            case R.id.tv_add_contract:
                // The dialog reports the index of the tapped label in menus, and choose maps that
                // index to an action.
                StyledDialog.showBottomItemDialog(getActivity(), menus, "取消", true, false,
                        new MyItemDialogListener() {
                            @Override
                            public void onItemClick(String text, int position) {
                                choose(position);
                            }
                        });
                break;
        }
    }

    private void choose(int position) {
        if (position == 0) {
            // Position 0 builds the group-creation selector option through TeamHelper and opens
            // the contact selector for a result under REQUEST_CODE_ADVANCED.
            ContactSelectActivity.Option advancedOption = TeamHelper.getCreateContactSelectOption(null, 50);
            NimUIKit.startContactSelector(getActivity(), advancedOption, REQUEST_CODE_ADVANCED);
        } else if (position == 1) {
            AddFriendActivity.start(getActivity());
        }
    }

    /**
     * Each callback ignores the account list it receives and re-reads the total from the provider,
     * so blacklist changes refresh the count the same way as adds and deletes.
     */
    private ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            contractNum.setText(NimUIKit.getContactProvider().getMyFriendsCount() + "");
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            contractNum.setText(NimUIKit.getContactProvider().getMyFriendsCount() + "");
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            contractNum.setText(NimUIKit.getContactProvider().getMyFriendsCount() + "");
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            contractNum.setText(NimUIKit.getContactProvider().getMyFriendsCount() + "");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume so the count follows friend changes; onDestroyView unregisters
        // it.
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, true);
        contractNum.setText(NimUIKit.getContactProvider().getMyFriendsCount() + "");
        Log.d("WeiMoOne",NimUIKit.getContactProvider().getMyFriendsCount() + "");
    }

    @Override
    public void onDestroyView() {
        // The observers write to contractNum and recentList, which go with the view.
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, false);
        // Pairs with the registration made in initView.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }


    /**
     * ---------------------------扫码-------------------------
     *
     * @param view
     */

    @OnClick({R.id.goto_qrcode, R.id.goto_scan})
    public void onTitleViewClicked(View view) {
        // Unlike onViewClicked, this method has no FastClickUtils check; repeated taps are held
        // back only by the listener that delivers them.
        switch (view.getId()) {
            case R.id.goto_qrcode:
                // Passes 0 and the current user's symbol and id from TokenUtils to the QR code
                // screen.
                QrCodeActivity.start(mActivity, 0, TokenUtils.getSymbol(), TokenUtils.getUserId());
                break;
            case R.id.goto_scan:
                // Request code 1 is the code onActivityResult checks for a scan result.
                startActivityForResult(new Intent(mActivity, CaptureActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan returns without a message; the warning toast appears only for
        // an OK result that comes back without data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            if (data != null) {
                TokenUtils.handleQrCode(data, mActivity);
            } else {
                ToastUtil.warn("扫描失败");
            }
        }
    }


}
