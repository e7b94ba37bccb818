/*
 * Opens one red packet and shows its details. start() packs the user, group and packet ids into
 * the intent; init reads them back and sends the openRedpacket request. A code-200 reply fills the
 * sender's avatar, name and blessing, the claim summary and the receiver list; any other reply
 * shows a warning toast, and a network failure is only logged. A button leads on to
 * NewRedPacketRecordActivity when the device is online.
 */
package im.lianliao.app.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.DecimalUtil;
import com.example.qlibrary.utils.NetUtil;
import com.gyf.immersionbar.ImmersionBar;

import im.lianliao.app.R;
import im.lianliao.app.adapter.RecRedPacketAdapter;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.imageview.HeadImageView;
import im.lianliao.app.common.util.sys.TimeUtil;
import im.lianliao.app.entity.RedPacket;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.utils.TokenUtils;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打开红包详情
 */
public class RedPacketActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start() and parseIntent().
     */
    public static final String USER_ID = "user_id";
    public static final String GROUP_ID = "group_id";
    public static final String REDPACKET_ID = "redpacket_id";

    @BindView(R.id.root_scrollView)
    RelativeLayout root;
    @BindView(R.id.iv_avatar)
    HeadImageView ivAvatar;                //发包人头像
    @BindView(R.id.tv_username_rec)
    TextView tvUsernameRec;                //发包人名称
    @BindView(R.id.tv_bless)
    TextView tvBless;                //发包人留言
    @BindView(R.id.redpacket_info)
    TextView redpacketInfo;        //红包金额信息
    @BindView(R.id.user_receive_info)
    ListView userReceiveInfo;        //用户信息列表
    @BindView(R.id.pin_img)
    ImageView ivIPin;                //用户手气最佳图标
    private String userId;
    private String groupId;
    private String redpacketId;


    /**
     * The context is cast to Activity for the forward animation, so callers must pass an Activity.
     */
    public static void start(Context context, String userId, String groupId, String redpacketId) {
        Intent intent = new Intent(context, RedPacketActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra(REDPACKET_ID, redpacketId);
        context.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes a progress dialog left open by the screen that launched this one, if one is still
        // showing.
        if (DialogMaker.isShowing()) {
            DialogMaker.dismissProgressDialog();
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.redpacket_title)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Gives the root layout a vertical bounce when dragged past its ends.
        OverScrollDecoratorHelper.setUpStaticOverScroll(root, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // Must run before the request below, which reads the three id fields it sets.
        parseIntent(getIntent());

        RetrofitUtils.getInstance().getRedPacketService()
                .openRedpacket(TokenUtils.getAuthenHeader(), userId, groupId, 0, redpacketId)
                .enqueue(new Callback<RedPacket>() {
                    @Override
                    public void onResponse(Call<RedPacket> call, Response<RedPacket> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                updateUI(response.body().getData());
                            } else {
                                ToastUtil.warn(response.body().getMsg());
                            }

                        } else {
                            ToastUtil.warn("数据异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<RedPacket> call, Throwable t) {
                        // Failures only reach the log; String.valueOf keeps a null message from
                        // throwing.
                        Log.d("RedPacketActivity", String.valueOf(t.getMessage()));
                    }
                });
    }



    private void updateUI(RedPacket.DataBean value) {
        ivAvatar.loadBuddyAvatar(value.getUser().get_id());
        tvUsernameRec.setText(value.getUser().getNickname());
        tvBless.setText(value.getTitle());
        String lingqu = "";
        // The finish-time suffix is added only when the packet is finished: -1 adds nothing, 0
        // shows "1秒领完", and any other value is multiplied by 1000 before formatting, so 90 is
        // passed as 90000.
        if (value.isIsFinish()) {
            switch (value.getFinishTime()) {
                case -1:
                    lingqu = "";
                    break;
                case 0:
                    lingqu = ", 1秒领完";
                    break;
                default:
                    lingqu = ", " + TimeUtil.getElapseTimeForShow1(value.getFinishTime() * 1000) + "领完";
                    break;
            }
        }
        // Type 1 shows the best-luck icon; any other type hides it.
        if (value.getType() == 1) {
            ivIPin.setVisibility(View.VISIBLE);
        } else {
            ivIPin.setVisibility(View.GONE);
        }
        // For example, 3 of 5 claimed reads "领取3/5 , 共" followed by the amount as formatted by
        // DecimalUtil.hasTwo, "元 " and the suffix from above.
        redpacketInfo.setText("领取" + value.getGetNum() + "/" + value.getNum() + " , 共" + DecimalUtil.hasTwo(Double.valueOf(value.getMoney())) + "元 " + lingqu);
        // A new adapter is created for each reply, built from the reply's receiver list.
        RecRedPacketAdapter adapter = new RecRedPacketAdapter(this, value.getReceiver());
        userReceiveInfo.setAdapter(adapter);
    }


    private void parseIntent(Intent intent) {
        userId = intent.getStringExtra(USER_ID);
        groupId = intent.getStringExtra(GROUP_ID);
        redpacketId = intent.getStringExtra(REDPACKET_ID);
    }

    @OnClick({R.id.iv_back, R.id.more_detail_redpacket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.more_detail_redpacket:
                // Checks the connection before leaving, so the record screen is not opened
                // offline; the user gets a toast instead.
                if (!NetUtil.isConnected(this)) {
                    ToastUtil.warn("网络连接失败，请稍后再点");
                    return;
                }
                NewRedPacketRecordActivity.start(this);
                break;
        }
    }
}
