/*
 * Shows whether the account is linked to an Alipay account and links or unlinks it with one
 * button. The linked state comes from the nickname stored in user_info preferences and is mirrored
 * in the unbound flag and by changeBtnColor. Linking takes three steps: bindV2 fetches an auth
 * info string from the server, authV2 runs the Alipay AuthTask on a worker thread and posts the
 * result map to mHandler, and the handler sends the returned auth code to aliBind. aliBind then
 * stores the uid and nickname. Unlinking calls unBundAli and clears both stored values on success.
 */
package im.lianliao.app.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alipay.sdk.app.AuthTask;
import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.entity.AliInfoStr;
import im.lianliao.app.entity.BindAli;
import im.lianliao.app.entity.BundleBean;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.AuthResult;
import im.lianliao.app.utils.TokenUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AliInfoActivity extends BaseActivity {

    @BindView(R.id.ali_account)
    TextView aliAccount;
    @BindView(R.id.ali_name)
    TextView aliName;
    @BindView(R.id.ali_nickname)
    TextView aliNickname;
    @BindView(R.id.btn_bind)
    Button btnBind;


    /**
     * True when no Alipay account is linked, and it decides whether the button links or unlinks.
     * It is set in init from preferences; after that, only a successful bind or unbind reply
     * changes it.
     */
    private boolean unbound;

    /**
     * The what value that marks an auth result message; the handler ignores every other value.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Last auth info string returned by the server in bindV2, also passed straight on to authV2.
     */
    private String authInfo;
    /**
     * 用于支付宝绑定的handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // msg.obj is the Map that authV2's worker thread got from AuthTask, hence the
                    // unchecked cast. The handler was created with the activity, so this code runs
                    // on that thread's looper.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    //将获得的auth_code发送给服务器，用于绑定账号
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // This is reached only when both success values match. The button switches
                        // to the linked look at once, before aliBind replies, while unbound stays
                        // true until that reply succeeds; a failed reply restores the unlinked
                        // look.
                        aliBind(authResult.getAuthCode());
                        changeBtnColor(1);
                    } else {
                        // 其他状态值则为授权失败
                        Log.d("AliInfoActivity", "授权失败" + authResult);
                        ToastUtil.warn("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Opens this screen and plays the swipe-back forward animation; the cast requires context to
     * be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AliInfoActivity.class);
        context.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // An empty or absent nickname is the only sign of an unlinked account here; the stored uid
        // is not consulted.
        String aliNickName = SPUtils.getStringValue("user_info", "user_ali_nickName", "");
        if (aliNickName.isEmpty()) {
            aliAccount.setText("未绑定");
            aliName.setText("未绑定");
            aliNickname.setText("未绑定");
            changeBtnColor(2);
            //设置unbound为true时，点击按钮调用bindV2()
            unbound = true;
        } else {
            // Account and name are always shown as fixed asterisks; only the nickname is read from
            // storage.
            aliAccount.setText("**********");
            aliName.setText("******");
            aliNickname.setText(SPUtils.getStringValue("user_info","user_ali_nickName",""));
            changeBtnColor(1);
            unbound = false;
        }
    }

    /**
     * 修改按钮的颜色
     *
     * @param flag flag==1：已绑定样式，  flag==2: 未绑定样式
     */
    private void changeBtnColor(int flag) {
        // Both styles also rewrite the three info fields, so callers need not set them; any flag
        // other than 1 or 2 leaves the view unchanged.
        switch (flag) {
            case 1:
                btnBind.setText("立刻解绑");
                aliAccount.setText("**********");
                aliName.setText("******");
                aliNickname.setText(SPUtils.getStringValue("user_info","user_ali_nickName",""));
                btnBind.setBackgroundResource(R.drawable.common_btn_gray);
                btnBind.setTextColor(getResources().getColor(R.color._9A9A9A));
                break;
            case 2:
                btnBind.setText("一键绑定");
                aliAccount.setText("未绑定");
                aliName.setText("未绑定");
                aliNickname.setText("未绑定");
                btnBind.setBackgroundResource(R.drawable.select_btn_dark_blue);
                btnBind.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @OnClick({R.id.btn_bind, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                //绑定支付宝
                if (unbound) {
                    //绑定
                    bindV2();
                } else {
                    //解绑
                    unbindV2();
                }
                break;
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
        }
    }


    /**
     * 绑定支付宝
     */
    private void bindV2() {
        RetrofitUtils.getInstance().getSecureService()
                .getAliInfoStr(TokenUtils.getAuthenHeader())
                .enqueue(new StringCallBack<AliInfoStr>() {
                    @Override
                    public void onResponse(Call<AliInfoStr> call, Response<AliInfoStr> response) {
                        // A failed request or a code other than 200 ends the flow silently; the
                        // Alipay step starts only from a successful reply.
                        if (response.isSuccessful() && response.body().getCode() == 200) {
                            authInfo = response.body().getData();
                            authV2(authInfo);
                        }
                    }
                });
    }


    /**
     * 绑定支付宝账号同授权账号
     *
     * @param authCode 支付宝授权返回的auth_code
     */
    private void aliBind(String authCode) {
        RetrofitUtils.getInstance().getSecureService()
                .bindAli(TokenUtils.getAuthenHeader(), authCode)
                .enqueue(new StringCallBack<BindAli>() {
                    @Override
                    public void onResponse(Call<BindAli> call, Response<BindAli> response) {
                        if (response.isSuccessful() && response.body().getCode() == 200) {
                            // The uid and nickname are saved before changeBtnColor(1), because
                            // that method reads the nickname back from preferences to display it.
                            SPUtils.putStringValue("user_info", "user_ali_uid", response.body().getData().getAliUid());
                            SPUtils.putStringValue("user_info", "user_ali_nickName", response.body().getData().getAliNickname());
                            changeBtnColor(1);
                            unbound = false;
                        } else {
                            // Any rejection restores the unlinked look; unbound is still true
                            // here, because linking only starts when it is true.
                            changeBtnColor(2);
                        }
                    }
                });
    }

    /**
     * 解除绑定
     */
    private void unbindV2() {
        RetrofitUtils.getInstance().getSecureService()
                .unBundAli(TokenUtils.getAuthenHeader())
                .enqueue(new StringCallBack<BundleBean>() {
                    @Override
                    public void onResponse(Call<BundleBean> call, Response<BundleBean> response) {
                        // If the code is not 200, nothing is shown and the stored values remain,
                        // so the screen still reads as linked.
                        if (response.isSuccessful() && response.body().getCode() == 200) {
                            ToastUtil.warn("解绑成功");
                            changeBtnColor(2);
                            unbound = true;

                            // Removing the nickname is what makes the next init treat the account
                            // as unlinked.
                            SPUtils.removeData("user_info", "user_ali_nickName");//清除存储
                            SPUtils.removeData("user_info", "user_ali_uid");//清除存储

                        }
                    }

                    @Override
                    public void onFailure(Call<BundleBean> call, Throwable t) {
                        // A transport failure is only logged; the button and stored state stay as
                        // they were.
                        Log.d("AliInfo", t.getMessage());
                    }
                });
    }

    /**
     * 支付宝绑定
     */
    private void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {

                AuthTask authTask = new AuthTask(AliInfoActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // The result goes through mHandler rather than being handled here, because the
                // views updated afterwards may only be touched on the main thread.
                mHandler.sendMessage(msg);
            }
        };

        //开子线程处理，避免阻塞主线程
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

}
