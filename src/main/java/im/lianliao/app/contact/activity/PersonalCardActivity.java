/*
 * Shows the profile card of one account passed in the intent. From it the viewer can chat, send a
 * friend request, delete the friend or start a group chat, and can switch blacklist, mute and pin
 * for that account. onCreate reads the account and finishes at once when it is empty; otherwise it
 * builds the menu and views and registers a contact observer, which onDestroy unregisters.
 * onResume reloads the user info, which fills the header, the avatar viewer and the
 * birth/gender/height line, then asks a backend privacy check whether to hide that line and the
 * add button. Friend changes, from the observer or from a sent request, rerun
 * updateUserOperatorView, which swaps the buttons and rows.
 */
package im.lianliao.app.contact.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.common.utils.FastClickUtils;
import com.example.qlibrary.dialog.MyDialogListener;
import com.example.qlibrary.dialog.MyItemDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
import com.example.qlibrary.image.ImageWatcher;
import com.example.qlibrary.utils.ActivityUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.HesQzoneActivity;
import im.lianliao.app.activity.home.ReportActivity;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.api.model.contact.ContactChangedObserver;
import im.lianliao.app.business.uinfo.UserInfoHelper;
import im.lianliao.app.common.CommonUtil;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.activity.UI;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.dialog.EasyEditDialog;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.common.util.sys.NetworkUtil;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.config.preference.UserPreferences;
import im.lianliao.app.entity.PrivacyBean;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.session.SessionHelper;
import im.lianliao.app.team.TeamCreateHelper;
import im.lianliao.app.utils.PreservePictureTask;
import im.lianliao.app.utils.TokenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalCardActivity extends UI {

    /**
     * Intent extra key for the display name given to start. When present, the name is copied into
     * BindNickName, which updateAlias shows instead of the looked-up user name when there is no
     * alias.
     */
    private static final String KEY_USER_NAME = "user_name_im";
    /**
     * Read only by weatherCanAdd, whose result the add-button click ignores. The only doAddFriend
     * call passes false, so requests go out as VERIFY_REQUEST.
     */
    private final boolean FLAG_ADD_FRIEND_DIRECTLY = false; // 是否直接加为好友，不需要验证

    String account;
    private RelativeLayout rl_add_black, rl_no_dist, rl_top_contact;
    Switch blackSwitch, noDistSwitch, topSwitch;

    private HeadImageView headImageView;
    private TextView tvUserTitleAlias, nickName, tvAlias, tvMarry;
    private TextView SexHeightBirth;
    private TextView signatureText;
    private Button addFriendBtn, chatBtn;
    private RelativeLayout aliasLayout;
    private ViewGroup toggleLayout;
    private ImageView addMenu;
    /**
     * Replaced by the user's extension map in updateUserInfoView. closeHeightAndBirth reads
     * "symbol" from it, so the map must be assigned before that request is built.
     */
    private Map<String, Object> InfoMap = new HashMap<>();
    // True while a failed blacklist or mute request puts its switch back.
    private boolean rollingBack;

    /**
     * The context is cast to Activity for the forward slide animation, so callers must pass an
     * Activity or the cast throws ClassCastException.
     */
    public static void start(Context context, String account, String nickName) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalCardActivity.class);
        intent.putExtra(KEY_USER_NAME, nickName);
        intent.putExtra("account", account);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before anything else so that the avatar viewer built in updateUserInfoView gets a
        // status-bar offset of 0 instead of the measured status-bar height.
        isTranslucentStatus = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_personal_activity);

        account = getIntent().getStringExtra("account");
        if (getIntent().getStringExtra(KEY_USER_NAME) != null) {
            BindNickName = getIntent().getStringExtra(KEY_USER_NAME);
        }

        // A missing or empty account ends here, before any view is bound or the contact observer
        // is registered.
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast(this, "传入的帐号为空");
            finish();
            return;
        }
        // These steps only bind views and set listeners and initial switch states; the name,
        // avatar and details are filled later by onResume through updateUserInfo.
        setStatusBar();
        initActionBar();
        initViews();

        // 注册监听
        registerObserver(true);
    }

    /**
     * Status bar style for the normal card. It is also restored by the avatar viewer's exit
     * gesture after setTransparentStatusBar changed it.
     */
    private void setStatusBar() {
        ImmersionBar.with(this).statusBarAlpha(0.1f).statusBarColor(R.color._1678FF).statusBarDarkFont(false).init();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Black status bar with dark font, applied while the enlarged avatar is shown.
     */
    private void setTransparentStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(true).init();
    }

    /**
     * Binds the views, then seeds the three switches from local SDK state before attaching their
     * listeners. Because the seeding comes first, setChecked here does not fire a listener and
     * send a request.
     */
    private void initViews() {

        headImageView = findView(R.id.user_head_image);
        tvUserTitleAlias = findView(R.id.alias_name_title);
        toggleLayout = findView(R.id.toggle_layout);
        addFriendBtn = findView(R.id.add_buddy);
        chatBtn = findView(R.id.begin_chat);
        nickName = findView(R.id.user_nick);
        tvAlias = findView(R.id.tv_alias);
        tvMarry = findView(R.id.user_marry);
        rl_add_black = findView(R.id.rl_add_black);
        rl_no_dist = findView(R.id.rl_no_dist);
        rl_top_contact = findView(R.id.rl_top_contact);
        SexHeightBirth = findViewById(R.id.sex_birth_height);
        signatureText = findView(R.id.signature_text);
        close = findView(R.id.close_input);
        aliasLayout = findView(R.id.alias);
        blackSwitch = findViewById(R.id.add_black_toggle);
        noDistSwitch = findViewById(R.id.no_notify);
        topSwitch = findViewById(R.id.top_msg_toggle);

        // On your own card, or with no logged-in account, seeding is skipped: the switches keep
        // their layout defaults and updateUserOperatorView does not run here.
        if (DataCache.getAccount() != null && !DataCache.getAccount().equals(account)) {
            boolean black = NIMClient.getService(FriendService.class).isInBlackList(account);
            boolean needMessageNotify = NIMClient.getService(FriendService.class).isNeedMessageNotify(account);

            // The switch means "mute on", which is the inverse of the SDK flag: needMessageNotify
            // true gives an unchecked switch.
            boolean setNotice = !needMessageNotify;
            // 是否是「会话置顶」
            RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
            // Pinned means a P2P recent contact exists and carries tag 1L. topSwitch adds and
            // removes that same tag value.
            boolean isStick = recentContact != null && CommonUtil.isTagSet(recentContact, 1L);

            updateUserOperatorView();
            topSwitch.setChecked(isStick);
            noDistSwitch.setChecked(setNotice);
            blackSwitch.setChecked(black);
        }

        // The switch shows the new state as soon as it is tapped. Checking sends addToBlackList
        // and unchecking sends removeFromBlackList. onFailed puts the switch back; onException
        // does nothing, so in that case the switch keeps the new state.
        blackSwitch.setOnCheckedChangeListener((v, checkState) -> {
            // A switch that a failed request puts back sends nothing.
            if (rollingBack) {
                return;
            }
            if (checkState) {
                NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ToastHelper.showToast(PersonalCardActivity.this, "加入黑名单成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 408 shows the network-unavailable string. Any other code is shown
                        // raw in the toast.
                        if (code == 408) {
                            ToastHelper.showToast(PersonalCardActivity.this, R.string.network_is_not_available);
                        } else {
                            ToastHelper.showToast(PersonalCardActivity.this, "on failed：" + code);
                        }
                        // rollingBack is raised around setChecked because setChecked calls this
                        // same listener at once. Without the guard, a failed add would call
                        // setChecked(false), the listener would see false, and removeFromBlackList
                        // would be sent.
                        rollingBack = true;
                        blackSwitch.setChecked(false);
                        rollingBack = false;
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            } else {
                NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ToastHelper.showToast(PersonalCardActivity.this, "移除黑名单成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 408) {
                            ToastHelper.showToast(PersonalCardActivity.this, R.string.network_is_not_available);
                        } else {
                            ToastHelper.showToast(PersonalCardActivity.this, "on failed:" + code);
                        }
                        rollingBack = true;
                        blackSwitch.setChecked(true);
                        rollingBack = false;
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        });

        /**
         * ----------------------- 消息免打扰 ------------------------
         */

        noDistSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Queried once, when this listener object is built during initViews, not on each
            // toggle. Both success callbacks reuse this snapshot and skip the refresh when it was
            // null.
            RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);

            @Override
            public void onCheckedChanged(CompoundButton v, boolean checkState) {
                if (rollingBack) {
                    return;
                }
                if (checkState) {
                    // Checked means mute, so notify is set to false. On success,
                    // updateRecentAndNotify re-posts the recent contact so session lists can
                    // redraw it.
                    NIMClient.getService(FriendService.class).setMessageNotify(account, false).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            ToastHelper.showToast(PersonalCardActivity.this, "开启消息免打扰成功");
                            if (recentContact != null) {
                                NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            if (code == 408) {
                                ToastHelper.showToast(PersonalCardActivity.this, R.string.network_is_not_available);
                            } else {
                                ToastHelper.showToast(PersonalCardActivity.this, "on failed:" + code);
                            }
                            rollingBack = true;
                            // !checkState is the state before the tap. The switch is restored to
                            // it under the same rollingBack guard used by the blacklist switch.
                            noDistSwitch.setChecked(!checkState);
                            rollingBack = false;
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
                } else {
                    // The unmute path shows no success toast; it only refreshes the recent contact
                    // snapshot when one was found.
                    NIMClient.getService(FriendService.class).setMessageNotify(account, true).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            if (recentContact != null) {
                                NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            if (code == 408) {
                                ToastHelper.showToast(PersonalCardActivity.this, R.string.network_is_not_available);
                            } else {
                                ToastHelper.showToast(PersonalCardActivity.this, "on failed:" + code);
                            }
                            rollingBack = true;
                            noDistSwitch.setChecked(!checkState);
                            rollingBack = false;
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
                }
            }
        });

        /**
         * ----------------------- 会话置顶 ------------------------
         */

        topSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton v, boolean checkState) {
                // Queried fresh on every toggle. Checking with no recent contact creates an empty
                // P2P one tagged 1L and stamped with the current time; otherwise the tag is added.
                // Unchecking with no recent contact does nothing. There is no failure callback or
                // rollingBack check, so this switch is never reverted.
                RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
                if (checkState) {
                    if (recent == null) {
                        NIMClient.getService(MsgService.class).createEmptyRecentContact(account, SessionTypeEnum.P2P, 1L, System.currentTimeMillis(), true);
                    } else {
                        CommonUtil.addTag(recent, 1L);
                        NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
                    }
                } else {
                    if (recent != null) {
                        CommonUtil.removeTag(recent, 1L);
                        NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
                    }
                }
            }
        });

        // Both buttons share one listener, which branches on which view was clicked.
        addFriendBtn.setOnClickListener(onClickListener);
        chatBtn.setOnClickListener(onClickListener);

        findView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                BGASwipeBackHelper.executeBackwardAnim(PersonalCardActivity.this);
            }
        });
        // This row is visible only to friends, as set by updateAlias.
        aliasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs only when isClickAllowed() returns true. The same guard is used on
                // the menu and report buttons.
                if (!FastClickUtils.isClickAllowed()) return;
                AliasAltActivity.startActivity(PersonalCardActivity.this, account);
            }
        });

        findViewById(R.id.user_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HesQzoneActivity.start(PersonalCardActivity.this);
            }
        });

    }

    /**
     * ActionBar
     */

    //是否能添加成员
    private boolean weatherCanAdd() {

        // Returns the constant FLAG_ADD_FRIEND_DIRECTLY, which is false.
        return FLAG_ADD_FRIEND_DIRECTLY;
    }

    /**
     * Fills the menu list so that choose() can map positions: 0 creates a group, 1 deletes the
     * friend. The list is a field that the avatar long-press dialog also fills, so it is emptied
     * first.
     */
    private void initActionBar() {

        addMenu = findView(R.id.add_menu);

        list.clear();
        list.add("创建群聊+");
        list.add("删除好友");

        // The menu shows only for a friend other than yourself. This is checked once, at creation;
        // the contact observer does not change the menu's visibility.
        if (!TextUtils.equals(account, DataCache.getAccount())
                && NIMClient.getService(FriendService.class).isMyFriend(account)) {
            addMenu.setVisibility(View.VISIBLE);
        } else {
            addMenu.setVisibility(View.GONE);
        }

        addMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isClickAllowed()) return;
                // The dialog reports the tapped position, which follows the order in which the
                // items were added to list.
                StyledDialog.showBottomItemDialog(PersonalCardActivity.this, list, "取消", false, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        choose(position);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the card comes back to the foreground, reading from the cache or fetching
        // the user info again.
        updateUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard using the close EditText's window.
        InputMethodUtil.closeKeybord(close, this);

        // 注销监听

        registerObserver(false);
    }

    /**
     * Item list shared by the top menu and the avatar long-press dialog. Its contents are whatever
     * the last of the two dialogs put in it.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Position 0 creates an advanced team whose members are the viewed account and the current
     * user. Position 1 starts the delete flow. Any other position does nothing.
     */
    private void choose(int which) {
        switch (which) {
            case 0:
                List<String> mem = new ArrayList<>();
                mem.add(account);
                mem.add(DataCache.getAccount());
                TeamCreateHelper.createAdvancedTeam(PersonalCardActivity.this, mem);

                break;
            case 1:
                onRemoveFriend();
                break;
        }
    }

    /**
     * Name taken from the intent; it stays empty when none was passed.
     */
    private String BindNickName = "";

    /**
     * **********************
     * 查询、显示用户信息
     * **********************
     */

    private void updateUserInfo() {

        // 请求用户信息
        if (NimUIKit.getUserInfoProvider().getUserInfo(account) != null) {
            // Cached info is shown at once. Otherwise the async fetch calls updateUserInfoView
            // when it finishes, whether it succeeded or not. After a failed fetch the lookup still
            // returns null, so only the avatar and click handlers are set up.
            updateUserInfoView();
        } else {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, (success, result, code) -> updateUserInfoView());
        }
    }

    /**
     * Set to true in onCreate, which makes the viewer use a status-bar offset of 0.
     */
    private boolean isTranslucentStatus = false;
    private ImageWatcher vImageWatcher;

    //适配imageWatch
    private void updateUserInfoView() {
        // Loads the avatar and builds a new image viewer on each call. It then wires the avatar
        // click and the report button, fills the detail line, and ends with the privacy request.
        headImageView.loadBuddyAvatar(account);

        // Stays empty when no info is cached, so the viewer is then given an empty URL.
        String ImgUrl = "";
        if (NimUIKit.getUserInfoProvider().getUserInfo(account) != null) {
            ImgUrl = NimUIKit.getUserInfoProvider().getUserInfo(account).getAvatar();
        }

        // 配置 ImageWatcher
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(!isTranslucentStatus ? ActivityUtil.calcStatusBarHeight(this) : 0)
                .setErrorImageRes(R.mipmap.glide_error_4_3)
                .setOnPictureLongPressListener((v, url, pos) -> {
                    // A long press on the enlarged avatar replaces list with a single save item.
                    // Tapping it saves that URL through PreservePictureTask.
                    list.clear();
                    list.add("保存图片");
                    StyledDialog.showBottomItemDialog(this, list, "取消", true, true, new MyItemDialogListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            new PreservePictureTask(PersonalCardActivity.this, url).execute();
                        }
                    });
                })
                .setLoader((context, url, lc) -> {
                    // Bridges Glide bitmap loading to the viewer's load callback, forwarding
                    // start, ready and failure.
                    Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            lc.onResourceReady(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            lc.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            lc.onLoadFailed(errorDrawable);
                        }
                    });
                })
                .setExitGesture(() -> setStatusBar())
                .create();

        // Copied to a final local because ImgUrl is reassigned above and so cannot be captured by
        // the lambda.
        String avatarUrl = ImgUrl;
        headImageView.setOnClickListener(v -> {
            // Opens the viewer from the tapped view with a one-image list, then changes the status
            // bar; the exit gesture restores it through setStatusBar.
            vImageWatcher.show((ImageView) v, Collections.singletonList((ImageView) v), Collections.singletonList(avatarUrl));
            setTransparentStatusBar();
        });

        // On your own card, the title and alias row show your user name. For other accounts,
        // updateAlias sets them.
        if (TextUtils.equals(account, DataCache.getAccount())) {
            tvUserTitleAlias.setText(UserInfoHelper.getUserName(account));
            tvAlias.setText(UserInfoHelper.getUserName(account));
        }

        findView(R.id.report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FastClickUtils.isClickAllowed()) return;
                ReportActivity.start(PersonalCardActivity.this, UserInfoHelper.getUserName(account), account, 1);
            }
        });

        // The cast assumes the provider returns a NimUserInfo. A null ends the method here, so the
        // detail line, signature and marital text keep their layout values and the privacy request
        // is not sent.
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null) {
            return;
        }

        String birthHeightSex;
        String birth = "";

//        year
        if (userInfo.getBirthday() != null && !TextUtils.isEmpty(userInfo.getBirthday())) {
            // Keeps the first four characters of the birthday, for example "1995-06-01" gives
            // "1995".
            birth = userInfo.getBirthday().substring(0, 4);
        }

        String GenderString = null;
        // Gender values 0, 1 and 2 map to unknown, male and female labels.
        int GenderFlag = userInfo.getGenderEnum().getValue();
        switch (GenderFlag) {
            case 0:
                GenderString = "未知";
                break;
            case 1:
                GenderString = "男";
                break;
            case 2:
                GenderString = "女";
                break;
        }

        String height;
        // Height and marital status come from the extension map. A missing height shows "170cm"; a
        // stored 180 shows "180cm".
        InfoMap = userInfo.getExtensionMap();
        if (InfoMap.get("height") == null) {
            height = "170cm";
        } else {
            height = InfoMap.get("height") + "cm";
        }

        try {
            // A non-String value throws ClassCastException, which the catch turns into "(未知)". The
            // married value replaces the birth year and height with asterisks.
            String marital = (String) InfoMap.get("marital");
            tvMarry.setText("(" + marital + ")");
            if ("已婚".equals(marital)) {
                birth = "****";
                height = "*****";
            }
        } catch (Exception e) {
            tvMarry.setText("(未知)");
        }

        // For example: "1995 · 男 · 180cm".
        birthHeightSex = birth + " · " + GenderString + " · " + height;

        if (!TextUtils.isEmpty(userInfo.getSignature())) {
            signatureText.setText(userInfo.getSignature());
        } else {
            signatureText.setText("ta很神秘,没有签名呢");
        }

        SexHeightBirth.setText(birthHeightSex);

        // Must come after InfoMap is assigned above, because the request reads "symbol" from it.
        closeHeightAndBirth(userInfo);

    }

    /**
     * A friend gets the chat button plus the pin, mute and alias rows. Anyone else gets only the
     * add button. The blacklist row is not changed here.
     */
    private void updateUserOperatorView() {
        if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
            addFriendBtn.setVisibility(View.GONE);
            chatBtn.setVisibility(View.VISIBLE);

            rl_top_contact.setVisibility(View.VISIBLE);
            rl_no_dist.setVisibility(View.VISIBLE);
            updateAlias(true);
        } else {
            chatBtn.setVisibility(View.GONE);
            addFriendBtn.setVisibility(View.VISIBLE);

            rl_top_contact.setVisibility(View.GONE);
            rl_no_dist.setVisibility(View.GONE);
            updateAlias(false);
        }
    }

    /**
     * Posts userId, mobile and symbol to the privacy check. The answer arrives later and can
     * override the visibility set by updateUserOperatorView. Failure callbacks are not overridden
     * here.
     */
    private void closeHeightAndBirth(NimUserInfo userInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", account);
        map.put("mobilephone", userInfo.getMobile());
        map.put("symbol", InfoMap.get("symbol"));
        RetrofitUtils.getInstance().getSecureService().checkUserPrivacy(TokenUtils.getAuthenHeader(), map).enqueue(new StringCallBack<PrivacyBean>() {
            @Override
            public void onResponse(Call<PrivacyBean> call, Response<PrivacyBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    // A value of 2 hides the birth/gender/height line; any other value shows it.
                    if (response.body().getData().getClose_birth_height() == 2) {
                        SexHeightBirth.setVisibility(View.GONE);
                    } else {
                        SexHeightBirth.setVisibility(View.VISIBLE);
                    }

//                    查询有好友时 就不去隐藏 没有好友 可能这个人是  不允许添加好友的
                    if (!NimUIKit.getContactProvider().isMyFriend(account)) {
                        // For non-friends, a value of 2 hides the add button; any other value
                        // shows it.
                        if (response.body().getData().getAllow_friends() == 2) {
                            addFriendBtn.setVisibility(View.GONE);
                        } else {
                            addFriendBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    /**
     * For a friend with an alias, the alias goes in the title and alias row and the real name
     * appears in brackets. Otherwise, including for non-friends, BindNickName is used when
     * non-empty, else the looked-up user name.
     */
    private void updateAlias(boolean isFriend) {
        if (isFriend) {
            aliasLayout.setVisibility(View.VISIBLE);
            aliasLayout.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
            String alias = NimUIKit.getContactProvider().getAlias(account);
            String name = UserInfoHelper.getUserName(account);

            if (!TextUtils.isEmpty(alias)) {
                nickName.setVisibility(View.VISIBLE);
                tvUserTitleAlias.setText(alias);
                nickName.setText("(昵称：" + name + ")");
                tvAlias.setText(alias);
            } else {
                nickName.setVisibility(View.GONE);
                if (BindNickName.isEmpty()) {
                    tvUserTitleAlias.setText(name);
                } else {
                    tvUserTitleAlias.setText(BindNickName);
                }
            }

        } else {
            aliasLayout.setVisibility(View.GONE);
            aliasLayout.findViewById(R.id.arrow_right).setVisibility(View.GONE);
            nickName.setVisibility(View.GONE);
            if (BindNickName.isEmpty()) {
                tvUserTitleAlias.setText(UserInfoHelper.getUserName(account));
            } else {
                tvUserTitleAlias.setText(BindNickName);
            }

        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override

        public void onClick(View v) {
            if (v == addFriendBtn) {

                // The result is discarded; the click always opens the verification dialog.
                weatherCanAdd();
                onAddFriendByVerify(); // 发出好友请求
            } else if (v == chatBtn) {
                onChat();
            }

        }
    };

//    拟态框输入框
    private EditText close;

    private void onAddFriendByVerify() {
        final EasyEditDialog requestDialog = new EasyEditDialog(this);
        // The request message is capped at 32 characters. Send closes the dialog and passes the
        // text on as a verification request; cancel only closes it.
        requestDialog.setEditTextMaxLength(32);
        requestDialog.setTitle(getString(R.string.add_friend_verify_tip));
        requestDialog.addNegativeButtonListener(R.string.cancel, v -> requestDialog.dismiss());
        requestDialog.addPositiveButtonListener(R.string.send, v -> {
            requestDialog.dismiss();
            String msg = requestDialog.getEditMessage();
            doAddFriend(msg, false);

        });

        requestDialog.setOnCancelListener(dialog -> {

        });

        requestDialog.show();
    }

    private void doAddFriend(String msg, boolean addDirectly) {
        // Stops before any request when the network is down or the account is your own.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastHelper.showToast(this, R.string.network_is_not_available);
            return;
        }

        if (!TextUtils.isEmpty(account) && account.equals(DataCache.getAccount())) {
            ToastHelper.showToast(this, "不能加自己为好友");
            return;
        }

        // Only the DIRECT_ADD type gets the "added" toast; a verification request gets the
        // "request sent" toast.
        VerifyType verifyType = addDirectly ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
        DialogMaker.showProgressDialog(this, "", true);
        NIMClient.getService(FriendService.class)
                .addFriend(new AddFriendData(account, verifyType, msg))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        DialogMaker.dismissProgressDialog();
                        // Refreshes the buttons. After a verification request the account is not
                        // yet a friend, so the add button stays.
                        updateUserOperatorView();
                        if (VerifyType.DIRECT_ADD == verifyType) {
                            ToastHelper.showToast(PersonalCardActivity.this, "添加好友成功");
                        } else {
                            ToastHelper.showToast(PersonalCardActivity.this, "已发送好友申请");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        if (code == 408) {
                            ToastHelper.showToast(PersonalCardActivity.this, R.string.network_is_not_available);
                        } else {
                            ToastHelper.showToast(PersonalCardActivity.this, "on failed:" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }

    /**
     * ----------------- 删除联系人 -----------------
     */

    private void onRemoveFriend() {
        if (!NetworkUtil.isNetAvailable(PersonalCardActivity.this)) {
            ToastHelper.showToast(PersonalCardActivity.this, R.string.network_is_not_available);
            return;
        }

        // Confirm deletes the friend, and the user preference decides whether the alias is deleted
        // too. On success the card closes.
        Dialog dialog = StyledDialog.showTwoBtnDialog(this, "删除好友", getString(R.string.remove_friend_tip), "确认", "取消", true, true,
                new MyDialogListener() {
                    @Override
                    public void onFirst(DialogInterface dialog) {

                        DialogMaker.showProgressDialog(PersonalCardActivity.this, "", true);
                        boolean isDeleteAlias = UserPreferences.isDeleteFriendAndDeleteAlias();
                        NIMClient.getService(FriendService.class).

                                deleteFriend(account, isDeleteAlias)
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        DialogMaker.dismissProgressDialog();
                                        ToastHelper.showToast(PersonalCardActivity.this, R.string.remove_friend_success);
                                        finish();

                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        DialogMaker.dismissProgressDialog();
                                        if (code == 408) {
                                            ToastHelper.showToast(PersonalCardActivity.this, R.string.network_is_not_available);
                                        } else {
                                            ToastHelper.showToast(PersonalCardActivity.this, "on failed:" + code);
                                        }

                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        DialogMaker.dismissProgressDialog();
                                    }
                                });


                    }

                    @Override
                    public void onSecond(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
        // Shown only while the activity is alive, since the request above returns after a network
        // check.
        if (!isFinishing() && !isDestroyedCompatible()) {
            dialog.show();
        }
    }

    /**
     * 监听联系人变化
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        // Each callback ignores the account list it is given and refreshes the buttons for the
        // viewed account.
        @Override
        public void onAddedOrUpdatedFriends(List<String> account) {
            updateUserOperatorView();
        }

        @Override
        public void onDeletedFriends(List<String> account) {
            updateUserOperatorView();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            updateUserOperatorView();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            updateUserOperatorView();
        }
    };

    /**
     * true subscribes the observer and false removes it. The calls are paired in onCreate and
     * onDestroy.
     */
    private void registerObserver(boolean register) {
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    /**
     * ----------------- 发起单聊 -----------------
     */

    private void onChat() {
        // Opens a one-to-one chat with the viewed account.
        SessionHelper.startP2PSession(PersonalCardActivity.this, account);
    }
}
