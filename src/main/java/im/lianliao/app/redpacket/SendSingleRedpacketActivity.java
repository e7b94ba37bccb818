/*
 * Screen for sending a red packet to one recipient. The amount typed into etAmount is formatted
 * into tvAmount, and a non-empty amount unlocks the confirm button. That button opens a
 * pay-password dialog that shows the cached balance. Confirming posts the packet through
 * RedPacketService; on a 200 code it stores the returned balance and looks up the order to get the
 * packet id. That id, the greeting and a title go back to the caller as the activity result, and
 * then the screen closes. tvAmount, not etAmount, is the amount source for the dialog, the request
 * and the title.
 */
package im.lianliao.app.redpacket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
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
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import im.lianliao.app.R;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.entity.RedPacketOrder;
import im.lianliao.app.entity.SendRedPacket;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.RedPacketDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SendSingleRedpacketActivity extends BaseActivity{

    /**
     * Intent extra keys read back by parseIntent; the five-argument start fills all four.
     */
    public static final String TARGET_ACCOUNT="target_account";
    public static final String ACCOUNT="account";
    public static final String NAME="name";
    public static final String AVATAR="avatar";

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Declared as a TextView though bound to the greeting input; its text becomes the packet title
     * and the result content, and an empty value is replaced by a default greeting.
     */
    @BindView(R.id.et_peak_message)
    TextView popMessage;
    /**
     * Starts unclickable and is switched on and off by the amount watcher set up in init.
     */
    @BindView(R.id.btn_putin)
    Button btnPutin;

    /**
     * Sent as the auth field of the send request, while account is sent as _id; both stay null
     * when the screen is opened without extras.
     */
    private String targetAccount;
    private String account;
    private String name;
    private String avatar;


    /**
     * Opens the screen for a result under request; on success the caller gets RESULT_OK with the
     * redPacketId, content, isPersonal and title extras set in updateData. The forward animation
     * runs after the start is requested.
     */
    public static void start(Activity activity, String targetAccount, String account, String name, String avatar, int request){
        Intent intent=new Intent(activity,SendSingleRedpacketActivity.class);
        intent.putExtra(TARGET_ACCOUNT,targetAccount);
        intent.putExtra(ACCOUNT,account);
        intent.putExtra(NAME,name);
        intent.putExtra(AVATAR,avatar);
        activity.startActivityForResult(intent,request);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    // 裸跳
    public static void start(Activity activity){
        // Opens the screen without extras or a request code, so every parsed field is null and the
        // result set in updateData reaches no caller.
        Intent intent=new Intent(activity,SendSingleRedpacketActivity .class);
        activity.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }




    /**
     * getStringExtra returns null for any key that is absent, so each field may be null
     * afterwards.
     */
    private void parseIntent(Intent intent){
        targetAccount=intent.getStringExtra(TARGET_ACCOUNT);
        account=intent.getStringExtra(ACCOUNT);
        name=intent.getStringExtra(NAME);
        avatar = intent.getStringExtra(AVATAR);
    }


    /**
     * Colors the status bar with the red-packet color, uses light status-bar text, and keeps the
     * content clear of system windows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.red_packet)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Layout resource supplied to BaseActivity for this screen.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_send_single_redpacket;
    }

    /**
     * The confirm button is only enabled by the amount watcher; until an amount is entered it
     * cannot be clicked.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        if(getIntent()!=null){
            parseIntent(getIntent());
        }
        // Keeps the confirm button inert until the watcher sees a non-empty amount.
        btnPutin.setClickable(false);
        etAmount.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // new BigDecimal throws NumberFormatException on "." alone, so a leading "."
                // becomes "0.".
                if(s.toString().startsWith(".")){
                    // Editing s here fires afterTextChanged again; for the input ".5" the second
                    // pass sees "0.5", which no longer starts with a dot, so the insert happens
                    // only once.
                    s.insert(0,"0");
                }
                if(s.length()>0){
                 // Mirrors the typed amount into tvAmount after DecimalUtil.hasTwo formatting;
                 // this text is what the dialog shows and what sendRedPacket and updateData parse.
                 tvAmount.setText(DecimalUtil.hasTwo(new BigDecimal(s.toString())));
                    btnPutin.setClickable(true);
                    btnPutin.setBackgroundResource(R.drawable._bg_red_round);
                }else {
                    // Clearing the field disables the button again and restores its inactive
                    // background.
                    btnPutin.setClickable(false);
                    btnPutin.setBackgroundResource(R.drawable._bg_red_click_round);
                }
            }
        });

        // Tapping the greeting field empties it, so if nothing is typed afterwards the default
        // title is sent.
        popMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMessage.setText("");
            }
        });
    }


    /**
     * Click binding for three views; et_peak_message has no case in the switch, so this method
     * does nothing for it.
     */
    @OnClick({R.id.back,R.id.btn_putin,R.id.et_peak_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes the screen through the swipe-back helper without setting a result.
                mSwipeBackHelper.backward();
                break;

            case R.id.btn_putin:
                // Shows the pay dialog with the formatted amount and the cached balance from
                // user_info/user_cash, which defaults to 0 and becomes a string by concatenation;
                // confirm hands the entered password to sendRedPacket.
                RedPacketDialog.showRedPayDialog(this, tvAmount.getText().toString(), SPUtils.getFloatValue("user_info","user_cash",0)+"", true, true, new DialogUtils.DialogSendRpListener() {
                    @Override
                    public void cancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(DialogInterface dialog,String input) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request starts; input is the pay
                        // password.
                        sendRedPacket(input);

                    }
                });
                break;
        }
    }

    //发送红包
    private void sendRedPacket(String payPassword) {
        // Form fields for the send request; Retrofit sends each map value in its string form, so
        // the numeric codes go out exactly as written.
        Map<String,Object> params=new HashMap<>();
        params.put("_id",account);
        params.put("auth",targetAccount);
        params.put("paypassword",payPassword);
        // Fixed codes sent unchanged; redpacketNum is always 1 on this screen.
        params.put("personal",1);
        params.put("platform",3);
        params.put("type",2);
        // Parses the formatted text in tvAmount, so the amount sent matches what the dialog
        // showed; for example "5.00" becomes 5.0.
        params.put("redpacketMoney",Double.valueOf(tvAmount.getText().toString()));
        params.put("redpacketNum",1);

        // An empty greeting becomes the default title; updateData applies the same default to the
        // result content, so the two literals must stay equal.
        if(popMessage.getText().toString().equals("")){
            params.put("redpacketTitle","大吉大利 恭喜发财");
        }else {
            params.put("redpacketTitle",popMessage.getText().toString());
        }

        params.put("redpacketType",1);
        // Enqueued asynchronously with the auth header; Retrofit on Android delivers these
        // callbacks on the main thread, so views can be touched directly.
        RetrofitUtils.getInstance()
                .getRedPacketService()
                .sendRedPacket(TokenUtils.getAuthenHeader(),params)
                .enqueue(new StringCallBack<SendRedPacket>() {
                    @Override
                    public void onResponse(Call<SendRedPacket> call, Response<SendRedPacket> response) {
                        // isSuccessful covers HTTP 2xx; the body's own code must then be 200
                        // before the balance and order steps run.
                        if(response.isSuccessful()){
                            if(response.body().getCode()==200){
                                // Chains into updateData with the order id and new balance from
                                // the send response.
                                updateData(response.body().getData());
                            }else {
                                ToastUtil.warn(response.body().getMsg());
                            }
                        }else {
                            ToastHelper.showToast(SendSingleRedpacketActivity.this,"网络连接失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<SendRedPacket> call, Throwable t) {
                       // Transport failures are only logged; no message reaches the user.
                       Log.d("SendSingleActivity",t.getMessage());
                    }
                });
    }



    //更新余额并查询红包订单，成功后返回红包信息
    private void updateData(SendRedPacket.DataBean dataBean){

        // Caches the new balance in the same preference that the pay dialog reads, so the next
        // dialog shows it; the cast narrows the value to float.
        SPUtils.putFloatValue("user_info","user_cash",(float) dataBean.getBalance());

        // Looks up the order created by the send call to obtain the packet id that is returned to
        // the caller.
        RetrofitUtils.getInstance()
                .getRedPacketService()
                .orderRedPacket(TokenUtils.getAuthenHeader(),dataBean.getOrderId())
                .enqueue(new StringCallBack<RedPacketOrder>() {
                    @Override
                    public void onResponse(Call<RedPacketOrder> call, Response<RedPacketOrder> response) {
                        if (response.isSuccessful()) {
                            // A non-200 code shows the server's message; no result is set and
                            // the screen stays open.
                            if (response.body().getCode()==200) {
                                Intent intent=new Intent();
                                // redPacketId comes from the order lookup, not from the send
                                // response.
                                intent.putExtra("redPacketId",response.body().getData().getRedpacketId());
                                if(popMessage.getText().toString().equals("")){
                                    intent.putExtra("content","大吉大利 恭喜发财");
                                }else {
                                    intent.putExtra("content",popMessage.getText().toString());
                                }
                                intent.putExtra("isPersonal",true);
                                // The title is a fixed prefix, the amount reparsed from tvAmount
                                // and a currency suffix; "5.00" appears as "5.0" because Double's
                                // string form drops the trailing zero.
                                intent.putExtra("title","联聊红包"+ Double.valueOf(tvAmount.getText().toString())+"元");
                                // The result is set before backward closes the screen, so the
                                // caller of start receives RESULT_OK with these extras.
                                setResult(Activity.RESULT_OK,intent);
                                mSwipeBackHelper.backward();
                            }else {
                                ToastUtil.warn(response.body().getMsg());
                            }
                        } else {
                            // Non-2xx responses get a network-failure toast; transport failures
                            // fall to StringCallBack's empty onFailure and show nothing.
                            ToastHelper.showToast(SendSingleRedpacketActivity.this, "网络连接失败");
                        }
                    }

                });


    }

    /**
     * Hides the keyboard and clears etAmount's focus when a press starts where InputMethodUtil
     * decides the input should close; the event is still passed to super, so the touched view
     * receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtil.isShouldHideInput(v, ev)) {
                InputMethodUtil.closeKeybord(etAmount,this);
                etAmount.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
