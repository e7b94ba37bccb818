/*
 * Shows the user's profile summary: balance, avatar, verification status, masked phone number and
 * nickname, plus links to other screens. initView fills the views from values cached under
 * user_info. Every onResume then requests fresh data from the user service and redraws through the
 * same updateView. A reply code of 1001 opens AccountLoginActivity and finishes the host activity,
 * and other non-200 codes show the server message. Clicks first pass FastClickUtils, and a scan
 * returned with request code 1 goes to TokenUtils.handleQrCode.
 */
package im.lianliao.app.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.FastClickUtils;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nanchen.scanner.module.CaptureActivity;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.MyMessageActivity;
import im.lianliao.app.activity.home.MyQzoneActivity;
import im.lianliao.app.activity.home.QrCodeActivity;
import im.lianliao.app.activity.home.UserCollectionActivity;
import im.lianliao.app.activity.login.AccountLoginActivity;
import im.lianliao.app.activity.pay.MoneyPackageActivity;
import im.lianliao.app.activity.secure.TrueNameAuthActivity;
import im.lianliao.app.activity.setting.AccountSecActivity;
import im.lianliao.app.activity.setting.HelpDetailActivity;
import im.lianliao.app.activity.setting.SettingActivity;
import im.lianliao.app.activity.setting.UserCenterActivity;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.entity.UserData;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 我的
 */

public class UserFragment extends BaseFragment {
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.img_head)
    HeadImageView head;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    //是否已经认证
    private int mAuthen;
    @BindView(R.id.root_scrollView)
    ScrollView rootScrollView;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user;
    }

    @Override
    public void initView() {
        setViewDataFromLocal();
    }

    /*从网络请求数据*/
    private void setViewDataFromNet() {

        // onFailure is not overridden, so network errors fall to StringCallBack's own handling and
        // the cached values stay on screen.
        RetrofitUtils.getInstance().getUserService().getUserData(TokenUtils.getAuthenHeader()).enqueue(new StringCallBack<UserData>() {

            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                // An unsuccessful HTTP status does nothing, leaving whatever updateView last drew.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        UserData.DataBean data = response.body().getData();
                        updateView((float) data.getCash(), data.getNickname(), data.getAuthentication(), data.getAvatar(), data.getMobilephone());
                    } else if (response.body().getCode() == 1001) {
                        AccountLoginActivity.start(mActivity);
                        mActivity.finish();
                    } else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            }

        });
    }

    private void setStatus() {
        ImmersionBar.with(this).statusBarColor(R.color._1678FF).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    private void updateView(float cash, String nickName, int authStatus, String avatar, String phoneNum) {

        // The balance is masked unless isSecret in the WeiMoApp preferences is explicitly false;
        // with no stored flag the default true shows ****. When it is shown, a cash value of 12.5f
        // becomes the text 12.5.
        if (!SPUtils.getBooleanValue("WeiMoApp", "isSecret", true)) {
            tvMoneyNum.setText(cash + "");
        } else {
            tvMoneyNum.setText("****");
        }
        GlideManager.loadHead(getContext(), avatar, head);
        // Kept so that a click on the auth row passes the most recent status to
        // TrueNameAuthActivity.
        mAuthen = authStatus;
        // -1 shows the rejected label; 0, 1 and 2 map to unverified, pending and verified; any
        // other number leaves tvAuth's previous text unchanged.
        if (authStatus != -1) {
            switch (authStatus) {
                case 0://未认证
                    tvAuth.setText("未认证");
                    break;
                case 1://待审核
                    tvAuth.setText("待审核");
                    break;
                case 2://已认证
                    tvAuth.setText("已认证");
                    break;
            }
        } else {
            tvAuth.setText("被拒绝");
        }
        userPhone.setText("手机号:" + DataUtil.hideMobilePhone5(phoneNum));
        tvUserName.setText(nickName);

    }

    /*从存储读取数据*/
    private void setViewDataFromLocal() {
        // Defaults when nothing is cached: cash 0, empty avatar and phone, nickname 联聊用户, and auth
        // 0, which draws as 未认证.
        float cash = SPUtils.getFloatValue("user_info", "user_cash", 0f);
        String avatar = SPUtils.getStringValue("user_info", "user_head", "");
        String phoneNum = SPUtils.getStringValue("user_info", "user_phone", "");
        String nickName = SPUtils.getStringValue("user_info", "nick_name", "联聊用户");
        int authStatus = SPUtils.getIntValue("user_info", "user_auth", 0);
        updateView(cash, nickName, authStatus, avatar, phoneNum);
    }


    @OnClick({R.id.goto_scan, R.id.rl_help, R.id.rl_auth, R.id.rl_setting, R.id.goto_qrcode, R.id.rl_money, R.id.rl_sec, R.id.rl_qzone, R.id.rl_pinglun_msg, R.id.rl_pinglun_collect, R.id.rl_user_info, R.id.user_more_next})
    public void onViewClicked(View view) {
        // Every click is first checked by FastClickUtils.isClickAllowed; a rejected click returns
        // before any screen opens.
        if (!FastClickUtils.isClickAllowed()) return;
        switch (view.getId()) {
            //二维码
            case R.id.goto_qrcode:
                QrCodeActivity.start(mActivity, 0, TokenUtils.getSymbol(), TokenUtils.getUserId());
                break;
            //扫码
            case R.id.goto_scan:
                startActivityForResult(new Intent(mActivity, CaptureActivity.class), 1);
                break;
            //实名认证
            case R.id.rl_auth:
                // Passes mAuthen under the key trains_author; it holds the cached status until a
                // successful network reply replaces it.
                startActivity(TrueNameAuthActivity.class, "trains_author", mAuthen);
                break;
            //帮助
            case R.id.rl_help:
                startActivity(HelpDetailActivity.class);
                break;
            //我的钱包
            case R.id.rl_money:
                startActivity(MoneyPackageActivity.class);
                break;
            //系统设置
            case R.id.rl_setting:
                startActivity(SettingActivity.class);
                break;
            //账号与安全
            case R.id.rl_sec:
                startActivity(AccountSecActivity.class);
                break;
            //我的朋友圈
            case R.id.rl_qzone:
                startActivity(MyQzoneActivity.class);
                break;
            case R.id.rl_pinglun_msg:
                startActivity(MyMessageActivity.class);
                break;
            //我的收藏
            case R.id.rl_pinglun_collect:
                startActivity(UserCollectionActivity.class);

                break;
            // The profile row and its arrow both open UserCenterActivity.
            case R.id.rl_user_info:
            case R.id.user_more_next:
                startActivity(UserCenterActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues; request code 1 matches the scan launched in onViewClicked.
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initView's cached draw, so each time the page is shown the network reply
        // overwrites the local values.
        setViewDataFromNet();
    }

}
