/*
 * Screen for sending a red packet to a group: it collects the amount, count, greeting and optional
 * receivers, then sends the packet in two network steps. Text watchers set up in init keep
 * tvAmountForShow current. In random mode it shows the typed amount; in fixed mode it shows amount
 * and count passed through DecimalUtil. changeUI switches between the modes and sets the type sent
 * to the server. The send button opens a password dialog whose confirm calls sendRedPacket; on
 * success that calls updateData, which stores the new balance, confirms the order and returns
 * RESULT_OK with the red packet id to the caller.
 */
package im.lianliao.app.redpacket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.DialogUtils;
import com.example.qlibrary.utils.DecimalUtil;
import com.example.qlibrary.utils.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.api.model.SimpleCallback;
import im.lianliao.app.business.contact.selector.activity.ContactSelectActivity;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.entity.RedPacketOrder;
import im.lianliao.app.entity.SendRedPacket;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.FixedCursorEditText;
import im.lianliao.app.view.RedPacketDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发送群聊红包
 */
public class SendGroupRedpacketActivity extends BaseActivity {

    /**
     * Request code for the contact selector; onActivityResult only reads the selection when this
     * code comes back.
     */
    private static final int REQUEST_RED_PACKET = 3;
    @BindView(R.id.btn_putin)
    Button btnPutin;
    @BindView(R.id.et_peak_amount)
    FixedCursorEditText etPeakAmount;
    @BindView(R.id.et_peak_num)
    FixedCursorEditText etPeakNum;
    @BindView(R.id.rp_status_tip)
    TextView rpStatusTip;
    @BindView(R.id.tv_group_member_num)
    TextView tvGroupMemberNum;
    @BindView(R.id.et_peak_message)
    EditText etPeakMessage;
    @BindView(R.id.tv_amount_for_show)
    TextView tvAmountForShow;
    @BindView(R.id.change_rp_status)
    TextView tvChangeRpStatus;
    @BindView(R.id.tv_peak_all)
    TextView tvPeakAll;
    @BindView(R.id.tv_peak_amount_tip)
    TextView tvAmountTip;
    /**
     * Sent as "type": 1 while isRandomAmount is true and 2 after changeUI switches to fixed mode,
     * so the two fields must change together.
     */
    private int type = 1;
    /**
     * True means the amount field holds the total; false means it holds the amount per person and
     * the shown total also depends on the count.
     */
    private boolean isRandomAmount = true;
    /**
     * Comma-joined selected accounts sent as "auth"; while it is empty the parameter is left out.
     */
    private StringBuilder receiverAccounts = new StringBuilder();
    private String groupId;
    private String account;
    /**
     * Read from the intent with a default of 0 and used only for the member-count label.
     */
    private int count;
    public static final String GROUP_ID = "group_id";
    public static final String ACCOUNT = "account";
    public static final String COUNT = "count";
    public static final String NAME = "name";
    public static final String AVATAR = "avatar";

    /**
     * Starts this screen for a result so the caller receives the intent built in updateData under
     * requestCode, then plays the forward transition on the calling activity.
     */
    public static void start(Activity context, String tid, String account, int count, String name, String avatarUrl, int requestCode) {
        Intent intent = new Intent(context, SendGroupRedpacketActivity.class);
        intent.putExtra(GROUP_ID, tid);
        intent.putExtra(ACCOUNT, account);
        intent.putExtra(COUNT, count);
        intent.putExtra(NAME, name);
        intent.putExtra(AVATAR, avatarUrl);
        context.startActivityForResult(intent, requestCode);
        BGASwipeBackHelper.executeForwardAnim(context);
    }

    /**
     * Fills the fields that sendRedPacket and the member picker rely on; a missing count becomes
     * 0.
     */
    private void parseIntent(Intent intent) {
        groupId = intent.getStringExtra(GROUP_ID);
        account = intent.getStringExtra(ACCOUNT);
        count = intent.getIntExtra(COUNT, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar to match the red packet screen and keeps light status bar text.
        ImmersionBar.with(this)
                .statusBarColor(R.color.red_packet)
                .statusBarDarkFont(false)//指定顶部是否亮色
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_group_redpacket;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etPeakAmount.requestFocus();
        etPeakAmount.requestFocusFromTouch();
        // The send button starts unclickable and is only enabled by the amount watcher below.
        btnPutin.setClickable(false);
        etPeakAmount.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A leading "." gets a "0" so BigDecimal can parse it: BigDecimal(".") throws,
                // while "0." parses. The insert re-triggers this watcher, but "0." no longer
                // starts with ".", so it does not loop.
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
                if (editable.length() > 0) {
                    // The fixed-mode total needs both fields; otherwise the typed amount itself is
                    // shown, even in fixed mode with no count yet.
                    if (etPeakNum.getText().length() > 0 && !isRandomAmount) {
                        tvAmountForShow.setText(DecimalUtil.hasTwo(new BigDecimal(DecimalUtil.multileNormal(editable.toString(), etPeakNum.getText().toString()))));
                    } else {
                        tvAmountForShow.setText(DecimalUtil.hasTwo(new BigDecimal(editable.toString())));
                    }
                    // A non-empty amount enables the button and swaps its background; clearing the
                    // amount reverses both.
                    btnPutin.setClickable(true);
                    btnPutin.setBackgroundResource(R.drawable._bg_red_round);
                } else {
                    btnPutin.setClickable(false);
                    btnPutin.setBackgroundResource(R.drawable._bg_red_click_round);
                }
            }
        });
        // The intent must be parsed before the label below reads count.
        if (getIntent() != null) {
            parseIntent(getIntent());
        }
        etPeakMessage.setText("");
        tvGroupMemberNum.setText("群内人数" + count + "人");
        tvPeakAll.setText("群内所有人");
        // The count only changes the shown total in fixed mode with an amount present; clearing
        // the count leaves the last shown total in place.
        etPeakNum.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (etPeakAmount.getText().length() > 0 && !isRandomAmount) {
                        tvAmountForShow.setText(DecimalUtil.hasTwo(new BigDecimal(DecimalUtil.multileNormal(etPeakAmount.getText().toString(), editable.toString()))));
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.btn_putin, R.id.change_rp_status, R.id.ll_peak_rec_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mSwipeBackHelper.backward();
                break;

            case R.id.btn_putin:
                // The dialog shows the displayed total against the cached balance (0 when none is
                // stored); confirm dismisses it and sends with the entered password.
                RedPacketDialog.showRedPayDialog(this, tvAmountForShow.getText().toString(), "" + SPUtils.getFloatValue("user_info", "user_cash", 0), true, true, new DialogUtils.DialogSendRpListener() {
                    @Override
                    public void cancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(DialogInterface dialog, String password) {
                        dialog.dismiss();
                        sendRedPacket(password);
                    }
                });
                break;
            case R.id.change_rp_status://切换普通/拼手气红包
                changeUI();
                break;
            case R.id.ll_peak_rec_layout://选择接收人
                // Every current team member is passed as already selected, so the selector opens
                // with everyone ticked.
                NimUIKit.getTeamProvider().fetchTeamMemberList(groupId, new SimpleCallback<List<TeamMember>>() {
                    @Override
                    public void onResult(boolean success, List<TeamMember> result, int code) {
                        ArrayList<String> memberAccounts = new ArrayList<>();
                        for (TeamMember teamMember : result) {
                            memberAccounts.add(teamMember.getAccount());
                        }
                        final ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                        option.title = "谁可以领";
                        option.type = ContactSelectActivity.ContactSelectType.TEAM_MEMBER;
                        option.teamId = groupId;
                        option.alreadySelectedAccounts = memberAccounts;
                        // The selection returns through onActivityResult under REQUEST_RED_PACKET.
                        NimUIKit.startContactSelector(SendGroupRedpacketActivity.this, option, REQUEST_RED_PACKET);
                    }
                });
                break;
        }
    }

    /**
     * 发送群聊红包
     */
    private void sendRedPacket(final String pwd) {
        // The amount sent is the raw field value parsed to a Double, not the shown total; in fixed
        // mode the server also receives type 2 and the count as a String.
        Map<String, Object> params = new HashMap<>();
        params.put("_id", account);
        params.put("groupId", groupId);
        params.put("paypassword", pwd);
        params.put("personal", 0);
        params.put("platform", 3);
        params.put("type", type);
        params.put("redpacketMoney", Double.valueOf(etPeakAmount.getText().toString()));
        params.put("redpacketNum", etPeakNum.getText().toString());
        // A blank greeting is replaced by the same default text that updateData puts in the
        // result.
        if (etPeakMessage.getText().toString().trim().isEmpty()) {
            params.put("redpacketTitle", "恭喜发财 大吉大利");
        } else {
            params.put("redpacketTitle", etPeakMessage.getText().toString());
        }
        params.put("redpacketType", 1);
        // "auth" is only added after receivers were picked; otherwise the packet goes out without
        // it.
        if(!receiverAccounts.toString().isEmpty()){
            params.put("auth", receiverAccounts);
        }
        //网络请求
        Call<SendRedPacket> call = RetrofitUtils.getInstance().getRedPacketService().sendGroupRedPacket(TokenUtils.getAuthenHeader(), params);
        call.enqueue(new StringCallBack<SendRedPacket>() {
            @Override
            public void onResponse(Call<SendRedPacket> call, Response<SendRedPacket> response) {
                // A non-2xx response gives a network toast, a 200 code in the body moves on to
                // confirming the order, and any other code shows the server message.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        updateData(response.body().getData());
                    } else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                } else {
                    ToastHelper.showToast(SendGroupRedpacketActivity.this, "网络连接失败");
                }
            }

            @Override
            public void onFailure(Call<SendRedPacket> call, Throwable t) {
                // A transport failure is only logged, so the screen stays open with no message to
                // the user.
                Log.d("SendSingleActivity", t.getMessage());
            }
        });
    }

    /**
     * 更新用户余额，并确认红包
     */
    private void updateData(SendRedPacket.DataBean data) {
        // The balance is cached before the order is confirmed, so the next pay dialog shows the
        // new balance even if confirmation fails.
        SPUtils.putFloatValue("user_info", "user_cash", (float) data.getBalance());
        // Second request: confirms the order by the orderId returned from the send step; only its
        // success ends the screen.
        RetrofitUtils.getInstance().getRedPacketService().orderRedPacket(TokenUtils.getAuthenHeader(), data.getOrderId()).enqueue(new StringCallBack<RedPacketOrder>() {
            @Override
            public void onResponse(Call<RedPacketOrder> call, Response<RedPacketOrder> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        // These extras are what the caller of start reads to build the red packet
                        // message.
                        Intent intent = new Intent();
                        intent.putExtra("redPacketId", response.body().getData().getRedpacketId()); //红包id
                        if (etPeakMessage.getText().toString().trim().isEmpty()) {
                            intent.putExtra("content", "恭喜发财 大吉大利");
                        } else {
                            intent.putExtra("content", etPeakMessage.getText().toString());
                        }
                        intent.putExtra("isGroupRedPacket", true); //是否是群红包
                        intent.putExtra("title", "联聊红包");
                        intent.putExtra("isPersonal", false); //是否是专属红包
                        intent.putExtra("isClick", false); //是否被点击了
                        // The result must be set before backward() closes the screen, or the
                        // caller gets no data.
                        setResult(RESULT_OK, intent);
                        mSwipeBackHelper.backward();
                    } else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                } else {
                    ToastHelper.showToast(SendGroupRedpacketActivity.this, "网络连接失败");
                }
            }
        });
    }

    private void changeUI() {
        // Random to fixed: labels switch to the per-person wording and the shown total is
        // recomputed from amount and count, or reset to "0.00" when either is empty.
        if (isRandomAmount) {
            rpStatusTip.setText("每人抽到的金额固定");
            tvChangeRpStatus.setText("改为拼手气红包");
            tvAmountTip.setText("单金额");
            if (!etPeakAmount.getText().toString().isEmpty() && !etPeakNum.getText().toString().isEmpty()) {
                tvAmountForShow.setText(DecimalUtil.hasTwo(new BigDecimal(DecimalUtil.multileNormal(etPeakAmount.getText().toString(), etPeakNum.getText().toString()))));
            } else {
                tvAmountForShow.setText("0.00");
            }
            isRandomAmount = false;
            type = 2;
        } else {
            rpStatusTip.setText("每人抽到的金额随机");
            tvChangeRpStatus.setText("改为普通红包");
            tvAmountTip.setText("总金额");
            // Fixed to random: the shown total becomes the amount itself; with no amount it only
            // warns, but the mode still switches.
            if (!etPeakAmount.getText().toString().isEmpty()) {
                tvAmountForShow.setText(DecimalUtil.hasTwo(new BigDecimal(etPeakAmount.getText().toString())));
            } else {
                ToastUtil.warn("请输入金额");
            }
            isRandomAmount = true;
            type = 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so data is only read on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");

        if (requestCode == REQUEST_RED_PACKET && selected != null && !selected.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // 重新选择时只保留本次选中的账号
            receiverAccounts.setLength(0);
            // Every entry except the last gets a trailing comma and the last is appended after the
            // loop, so ["a","b","c"] becomes "a,b,c" in both the accounts and the name label.
            for (int i = 0; i < selected.size() -1; i++) {
                // Display names come from the user info provider and are only used for the label;
                // the server receives the accounts.
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(selected.get(i));
                String userName = userInfo.getName();
                sb.append(userName);
                sb.append(",");
                receiverAccounts.append(selected.get(i)).append(",");
            }
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(selected.get(selected.size() - 1));
            String userName = userInfo.getName();
            sb.append(userName);
            receiverAccounts.append(selected.get(selected.size() - 1));
            tvPeakAll.setText(sb.toString());
        }
    }
}
