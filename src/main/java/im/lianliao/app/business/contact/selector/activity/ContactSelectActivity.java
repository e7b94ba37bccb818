/*
 * Reads an Option from the intent, fills a list of ids according to the option's type and lets the
 * user pick from it. Friends and teams come synchronously from the IM service; team members arrive
 * later through a callback, and each path appends to items and then refreshes the adapter. The
 * selection starts from the option's preselected accounts and changes with taps. It is returned as
 * the result when a single-choice item is tapped or when the confirm button is pressed in multiple
 * mode.
 */
package im.lianliao.app.business.contact.selector.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.uinfo.UserInfoHelper;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.imageview.HeadImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人选择器：列出好友、群或某个群的成员，单选时点一项即返回，多选时勾选后点确定。
 * The chosen accounts (or team ids for TEAM) come back as the ArrayList<String> extra RESULT_DATA.
 */
public class ContactSelectActivity extends BaseActivity {

    /**
     * Intent key of the serialized Option sent by startActivityForResult.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Result intent key of the chosen ids.
     */
    public static final String RESULT_DATA = "RESULT_DATA";

    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.lv_contact_select)
    ListView lvContactSelect;
    @BindView(R.id.btn_select_ok)
    TextView btnSelectOk;

    private Option option;
    /**
     * Accounts, or team ids when the option's type is TEAM, in list order.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Chosen ids in the order picked; it may hold preselected ids absent from items, and those are
     * returned as well.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private SelectAdapter adapter;

    public enum ContactSelectType {
        BUDDY,
        TEAM_MEMBER,
        TEAM
    }

    public static class Option implements Serializable {
        public String title = "选择联系人";
        public ContactSelectType type = ContactSelectType.BUDDY;
        /**
         * The team whose members are listed when type is TEAM_MEMBER.
         */
        public String teamId;
        public boolean multi = true;
        /**
         * With this default the limit check in onItemSelected cannot be reached in practice.
         */
        public int maxSelectNum = Integer.MAX_VALUE;
        /**
         * Shown as already checked when the list opens.
         */
        public ArrayList<String> alreadySelectedAccounts;
    }

    /**
     * The context must be an Activity, since it is cast both to start for a result and to run the
     * forward animation; any other Context fails with ClassCastException.
     */
    public static void startActivityForResult(Context context, Option option, int requestCode) {
        Intent intent = new Intent(context, ContactSelectActivity.class);
        intent.putExtra(EXTRA_DATA, option);
        ((Activity) context).startActivityForResult(intent, requestCode);
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_contact_select;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        // A launch without the extra falls back to the defaults: a multiple-choice friend list
        // with no limit.
        if (option == null) {
            option = new Option();
        }
        tvSelectTitle.setText(option.title);
        if (option.alreadySelectedAccounts != null) {
            selected.addAll(option.alreadySelectedAccounts);
        }
        // Single choice has no confirm button because a tap alone returns the result.
        btnSelectOk.setVisibility(option.multi ? View.VISIBLE : View.GONE);
        updateOkText();
        adapter = new SelectAdapter();
        lvContactSelect.setAdapter(adapter);
        // The list has no header views, so the click position indexes items directly.
        lvContactSelect.setOnItemClickListener((parent, view, position, id) -> onItemSelected(items.get(position)));
        loadItems();
    }

    private void loadItems() {
        switch (option.type) {
            case BUDDY:
                List<String> friends = NIMClient.getService(FriendService.class).getFriendAccounts();
                // A null friend list leaves items empty rather than failing on addAll.
                if (friends != null) {
                    items.addAll(friends);
                }
                adapter.notifyDataSetChanged();
                break;
            case TEAM:
                List<Team> teams = NimUIKit.getTeamProvider().getAllTeams();
                if (teams != null) {
                    for (Team team : teams) {
                        items.add(team.getId());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case TEAM_MEMBER:
                // Until this callback runs the list stays empty; a failed fetch still refreshes,
                // showing an empty list.
                NimUIKit.getTeamProvider().fetchTeamMemberList(option.teamId, (success, result, code) -> {
                    if (success && result != null) {
                        for (TeamMember member : result) {
                            items.add(member.getAccount());
                        }
                    }
                    adapter.notifyDataSetChanged();
                });
                break;
        }
    }

    /**
     * Single choice returns the tapped item at once; multiple choice toggles it within the limit.
     */
    private void onItemSelected(String id) {
        if (!option.multi) {
            selected.clear();
            selected.add(id);
            finishWithResult();
            return;
        }
        if (selected.contains(id)) {
            selected.remove(id);
        } else if (selected.size() >= option.maxSelectNum) {
            ToastHelper.showToast(this, "最多只能选择" + option.maxSelectNum + "个");
            return;
        } else {
            selected.add(id);
        }
        // Refreshes the count on the button and redraws the checkboxes from the new selection.
        updateOkText();
        adapter.notifyDataSetChanged();
    }

    private void updateOkText() {
        btnSelectOk.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // In single mode the list holds exactly the tapped id; in multiple mode it holds all
        // checked ids in pick order.
        intent.putStringArrayListExtra(RESULT_DATA, selected);
        setResult(RESULT_OK, intent);
        mSwipeBackHelper.backward();
    }

    @OnClick({R.id.tv_back, R.id.btn_select_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Going back sets no result, so the caller receives the default cancelled result.
                mSwipeBackHelper.backward();
                break;
            case R.id.btn_select_ok:
                // Confirming with nothing chosen only warns and keeps the screen open.
                if (selected.isEmpty()) {
                    ToastHelper.showToast(this, "请至少选择一个");
                    return;
                }
                finishWithResult();
                break;
        }
    }

    class SelectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // There is no holder here, so the three views are looked up on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(ContactSelectActivity.this).inflate(R.layout.item_contact_select, parent, false);
            }
            String id = items.get(position);
            HeadImageView head = convertView.findViewById(R.id.select_head);
            TextView name = convertView.findViewById(R.id.select_name);
            CheckBox check = convertView.findViewById(R.id.select_check);
            // Team rows show the team icon and name, falling back to the id for an unknown team;
            // other rows show the alias, else the user name, as FriendAdapter does.
            if (option.type == ContactSelectType.TEAM) {
                Team team = NimUIKit.getTeamProvider().getTeamById(id);
                head.loadTeamIconByTeam(team);
                name.setText(team == null ? id : team.getName());
            } else {
                String alias = NimUIKit.getContactProvider().getAlias(id);
                head.loadBuddyAvatar(id);
                name.setText(TextUtils.isEmpty(alias) ? UserInfoHelper.getUserName(id) : alias);
            }
            // The checkbox is hidden in single mode, and its state is recomputed from selected on
            // each bind so a recycled row does not keep a stale check.
            check.setVisibility(option.multi ? View.VISIBLE : View.GONE);
            check.setChecked(selected.contains(id));
            return convertView;
        }
    }
}
