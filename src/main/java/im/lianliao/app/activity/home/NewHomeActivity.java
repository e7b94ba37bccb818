package im.lianliao.app.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dl.common.manager.AppManager;
import com.example.qlibrary.tablayout.BottomBarLayout;
import com.example.qlibrary.utils.AppUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.lianliao.app.R;
import im.lianliao.app.activity.login.AccountLoginActivity;
import im.lianliao.app.activity.login.LogoutHelper;
import im.lianliao.app.adapter.HomeFragmentAdapter;
import im.lianliao.app.api.model.main.LoginSyncDataStatusObserver;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.activity.UI;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.drop.DropManager;
import im.lianliao.app.common.util.log.LogUtil;
import im.lianliao.app.config.preference.Preferences;
import im.lianliao.app.entity.UserBlock;
import im.lianliao.app.fragment.contact.ContactFirstFragment;
import im.lianliao.app.fragment.home.FindFriendFragment;
import im.lianliao.app.fragment.home.UserFragment;
import im.lianliao.app.fragment.weimo.WeiMoOneFragment;
import im.lianliao.app.helper.CustomNotificationCache;
import im.lianliao.app.helper.SystemMessageUnreadManager;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.session.SessionHelper;
import im.lianliao.app.support.permission.MPermission;
import im.lianliao.app.support.permission.annotation.OnMPermissionDenied;
import im.lianliao.app.support.permission.annotation.OnMPermissionGranted;
import im.lianliao.app.support.permission.annotation.OnMPermissionNeverAskAgain;
import im.lianliao.app.team.TeamCreateHelper;
import im.lianliao.app.utils.CheckUpdateUtils;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.UnScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 主界面
 */
public class NewHomeActivity extends UI implements ViewPager.OnPageChangeListener {

    private static final String EXTRA_APP_QUIT = "APP_QUIT";
    private static final int REQUEST_CODE_NORMAL = 1;
    private static final int REQUEST_CODE_ADVANCED = 2;

    private static final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;

    private WeiMoOneFragment weiMoFragment;
    private ContactFirstFragment weiMoContactFragment;
    private FindFriendFragment findFriendFragment;
    private UserFragment userFragment;

    private ArrayList<Fragment> mFragments;//底部导航需要显示的界面

    private UnScrollViewPager vpContent;
    private BottomBarLayout bbl;
    private int unreadSystem;

    /**
     * 自定义通知观察者（红包消息）
     */
    Observer<CustomNotification> customNotificationObserver = customNotification -> {
        try {
            JSONObject obj = JSONObject.parseObject(customNotification.getContent());
            if (obj != null) {
                int id = obj.getIntValue("id");
                if (id == 2) {
                    // 存入红包消息到记录表
                    CustomNotificationCache.getInstance().addCustomNotification(customNotification);
                    String msg = obj.getString("content");
                    // 弹Toast提醒
                    String toastText = String.format("红包消息[%s]：%s", customNotification.getFromAccount(), msg);
                    ToastHelper.showToast(NewHomeActivity.this, toastText);
                }
            }
        } catch (JSONException e) {
            LogUtil.e("demo", e.getMessage());
        }
    };
    private float mLastTime = 0;

    /**
     * 用户在线状态观察者
     */
    private Observer<StatusCode> userStatusObserver = (StatusCode code) -> {
        if (code.wontAutoLogin()) {
            kickOut(code);
        }
    };
    private Observer<Integer> sysMsgUnreadCountChangedObserver = (Integer unreadCount) -> {
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unreadCount);
        if (unreadCount != 0) {
            bbl.setUnread(1, unreadCount);
            unreadSystem = unreadCount;
        } else {
            bbl.setUnread(1, 0);
        }
    };

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, NewHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    private void observerSyncDataComplete() {
        boolean syncCompleted = LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent((Void v) -> DialogMaker.dismissProgressDialog());
        if (!syncCompleted) {
            DialogMaker.showProgressDialog(NewHomeActivity.this, getString(R.string.prepare_data)).setCanceledOnTouchOutside(false);
        }
    }

    /**
     * ***************************************** 生命周期 ******************************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        setStatus();
        findViews();
        initObserver();
        if (savedInstanceState == null && parseIntent()) {
            return;
        } else {
            CheckUpdateUtils.checkUpdate(this);
            Log.e("TAG", "sha1:" + AppUtil.sha1(this));
        }
    }

    /**
     * 状态栏
     */
    private void setStatus() {
        ImmersionBar.with(this)
                .statusBarColor(R.color._1678FF)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    private void initObserver() {
        observerSyncDataComplete();
        registerMsgUnreadInfoObserver(true);//tab消息监听
        registerSystemMessageObservers(true);
        registerCustomMessageObservers(true);//红包消息
        requestSystemMessageUnreadCount();//系统消息通知
        // 基本权限管理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestBasicPermission();
        }
        registerObservers(true);//用户在线状态

    }

    private void kickOut(StatusCode code) {
        Preferences.saveUserToken("");
        if (code == StatusCode.PWD_ERROR) {
            LogUtil.e("Auth", "user password error");
            ToastHelper.showToast(this, R.string.login_failed);
        } else {
            LogUtil.i("Auth", "Kicked!");
        }
        onLogout();
    }


    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }


    @Override
    public void onResume() {
        super.onResume();
        enableMsgNotification(false);
        bbl.setUnread(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        bbl.setUnread(1, NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock());
        CheckUpdateUtils.checkUpdate(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        enableMsgNotification(true);
    }

    private void findViews() {
        vpContent = findViewById(R.id.vp_content);
        bbl = findViewById(R.id.bbl);

        weiMoFragment = new WeiMoOneFragment();
        weiMoContactFragment = new ContactFirstFragment();
        findFriendFragment = new FindFriendFragment();
        userFragment = new UserFragment();

        mFragments = new ArrayList<>();
        mFragments.add(weiMoFragment);
        mFragments.add(weiMoContactFragment);
        mFragments.add(findFriendFragment);
        mFragments.add(userFragment);
        vpContent.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), mFragments));
        vpContent.addOnPageChangeListener(this);
        bbl.setViewPager(vpContent);
    }

    @Override
    public void onDestroy() {
        registerMsgUnreadInfoObserver(false);
        registerSystemMessageObservers(false);
        registerCustomMessageObservers(false);
        registerObservers(false);
        DropManager.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * 刷新消息tab的未读数（总未读数减去系统消息未读数）
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        if (register) {
            bbl.setUnread(0, NIMClient.getService(MsgService.class).getTotalUnreadCount() - unreadSystem);
        } else {
            bbl.setUnread(0, NIMClient.getService(MsgService.class).getTotalUnreadCount() - unreadSystem);
        }


    }

    private void registerSystemMessageObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, register);
    }

    private void registerCustomMessageObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    private void requestSystemMessageUnreadCount() {
        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unread);
        unreadSystem = unread;
        if (unread != 0) {
            bbl.setUnread(1, unread);
        }

    }

    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    private void enableMsgNotification(boolean enable) {
        if (enable) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<String> selected = data == null ? null : data.getStringArrayListExtra("RESULT_DATA");
        switch (requestCode) {
            case REQUEST_CODE_ADVANCED:
                if (selected != null && !selected.isEmpty()) {
                    filterUserBlock(selected);
                } else {
                    ToastHelper.showToast(this, "请选择至少一个联系人！");
                }
                break;
            case REQUEST_CODE_NORMAL:
                if (selected != null && !selected.isEmpty()) {
                    TeamCreateHelper.createNormalTeam(this, selected, false, null);
                } else {
                    ToastHelper.showToast(this, "请选择至少一个联系人！");
                }
                break;
        }
    }

    private void filterUserBlock(ArrayList<String> selected) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            sb.append(selected.get(i)).append(",");
        }
        String accounts = sb.toString().substring(0, sb.length() - 1);
        Call<UserBlock> filterUserBlockCall = RetrofitUtils.getInstance().getUserService().filterUserBlock(TokenUtils.getAuthenHeader(), accounts);
        filterUserBlockCall.enqueue(new StringCallBack<UserBlock>() {
            @Override
            public void onResponse(Call<UserBlock> call, Response<UserBlock> response) {
                if (response.body() == null || response.body().getData() == null) {
                    ToastHelper.showToast(NewHomeActivity.this, "网络连接失败，请稍后重试");
                    return;
                }
                TeamCreateHelper.createAdvancedTeam(NewHomeActivity.this, response.body().getData().getUnblock());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {

    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        try {
            ToastHelper.showToast(this, "未全部授权，部分功能可能无法正常运行！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ****************************** 注销 ******************************
     */

    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_APP_QUIT)) {
            intent.removeExtra(EXTRA_APP_QUIT);
            onLogout();
            return true;
        }
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            List<IMMessage> messages = (List<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            IMMessage message = messages.get(0);
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
            }
            return true;
        }
        return false;
    }

    private void onLogout() {
        // 清理缓存&注销监听
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        // 启动登录
        AccountLoginActivity.start(this, true);
        finish();
    }

    @Override
    public void onBackPressed() {
        showKeyboard(false);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("NewHomeActivity", "进入onKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getInstance().finishAllActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //索引2的页面状态栏特殊处理
        if (position == 0 || position == 1) {
            ImmersionBar.with(this).statusBarColor(R.color._1678FF).statusBarDarkFont(false).fitsSystemWindows(true).init();
        } else if (position == 2) {
            ImmersionBar.with(this).statusBarColor(R.color._1678FF).statusBarDarkFont(false).keyboardEnable(false).fitsSystemWindows(true).init();
        } else if (position == 3) {
            ImmersionBar.with(this).statusBarColor(R.color._1678FF).statusBarDarkFont(false).fitsSystemWindows(true).init();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
