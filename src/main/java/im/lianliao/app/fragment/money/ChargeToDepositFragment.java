/*
 * Tops up the deposit from Alipay, WeChat or the saved cash balance. onViewClicked parses the
 * typed amount into num and opens a pay dialog that shows the saved user_cash value. Each of the
 * three choices dismisses the dialog and queues its own deposit-charge request with num. The
 * app-based choices hand a 200 answer to RxPay and report paid or cancelled. The cash choice is
 * settled by the server's answer alone, and on code 200 it closes the host activity with a
 * backward animation.
 */
package im.lianliao.app.fragment.money;

import android.content.DialogInterface;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.teldetro.sdk.rxpay.RxPay;
import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.DialogUtils;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.entity.AliPayAll;
import im.lianliao.app.entity.DepositeCharge;
import im.lianliao.app.entity.WxPayAll;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.RedPacketDialog;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeToDepositFragment extends BaseFragment {
    @BindView(R.id.charge_num)
    EditText chargeNum;
    @BindView(R.id.charge_btn)
    TextView chargeBtn;
    /**
     * Set by onViewClicked before the dialog opens and read by every pay callback. A failed parse
     * returns early and leaves the previous value.
     */
    private double num;

    @Override
    public int getLayoutRes() {
        // Uses its own layout, which must still carry the charge_num and charge_btn ids that the
        // binding class looks up.
        return R.layout.fragment_charge_to_bao;
    }

    @Override
    public void initView() {

        chargeNum.addTextChangedListener(new CommonTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher only checks for text, so "." still enables the button and is caught
                // by the parse below.
                if (editable.length()!=0){
                    chargeBtn.setBackgroundResource(R.drawable.blue_round_box_4);
                    chargeBtn.setTextColor(mActivity.getResources().getColor(R.color.white));
                    chargeBtn.setEnabled(true);

                }else {
                    chargeBtn.setBackgroundResource(R.drawable.turn_money_bg);
                    chargeBtn.setTextColor(mActivity.getResources().getColor(R.color._9A9A9A));
                    chargeBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * Called by ChargeToDepositFragment_ViewBinding's debouncing listener when the charge button
     * is tapped.
     */
    @OnClick(R.id.charge_btn)
    public void onViewClicked() {
        // Blank input, or text that does not parse as a double, is refused.
        if(chargeNum.getText().toString().trim().isEmpty()){
            ToastUtil.warn("请输入要充值的金额");
            return;
        }else {
            try {
                // For example "100" sets num to 100.0, while "abc" throws, shows the same warning
                // and opens no dialog.
                num = Double.valueOf(chargeNum.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtil.warn("请输入要充值的金额");
                return;
            }
        }

        // The cash balance in the dialog is the saved user_cash float as text, read when the
        // dialog opens; with nothing stored, the default 0 shows as "0.0".
        RedPacketDialog.showPayDialog2(mActivity,""+ SPUtils.getFloatValue("user_info","user_cash",0),true,true,
                new DialogUtils.DialogCashPayBtnListener() {
                    @Override
                    public void aliPay(DialogInterface dialog) {
                        dialog.dismiss();
                        // Alipay route: queues depositChargeWithAli for num. Only an HTTP success
                        // with body code 200 goes on to the payment app.
                        RetrofitUtils.getInstance().getMomeyService()
                                .depositChargeWithAli(TokenUtils.getAuthenHeader(),num,2)
                                .enqueue(new StringCallBack<AliPayAll>() {
                                    @Override
                                    public void onResponse(Call<AliPayAll> call, Response<AliPayAll> response) {
                                        // Logs under the ChargeToCashFragment tag, the same tag
                                        // the cash screen uses, so both screens' entries appear
                                        // together.
                                        Log.d("ChargeToCashFragment","OnResponse");
                                        if(response.isSuccessful()){
                                            if(response.body().getCode()==200){
                                                final RxPay rxPay = new RxPay(mActivity);
                                                // The request string from the response goes straight
                                                // to RxPay, and the emitted Boolean picks the
                                                // success or cancelled toast.
                                                rxPay.requestAlipay(response.body().getData().getAlipayRequestString())
                                                        .subscribe(new Consumer<Boolean>() {
                                                            @Override
                                                            public void accept(Boolean aBoolean) throws Exception {
                                                                if(aBoolean){
                                                                    ToastHelper.showToast(getContext(),"成功支付");
                                                                }else
                                                                {
                                                                    ToastHelper.showToast(getContext(),"取消支付");
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {
                                                                Log.d("ChargeToCashFragment","阿里支付状态："+throwable.getMessage());
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                });
                    }

                    // WeChat route: queues depositChargeWithWx for num. A body code of 200
                    // continues to payment, any other code shows the server message, and a failed
                    // HTTP answer shows nothing.
                    @Override
                    public void wxPay(DialogInterface dialog) {
                        dialog.dismiss();
                        RetrofitUtils.getInstance().getMomeyService()
                                .depositChargeWithWx(TokenUtils.getAuthenHeader(),num,1)
                                .enqueue(new StringCallBack<WxPayAll>() {
                                    @Override
                                    public void onResponse(Call<WxPayAll> call, Response<WxPayAll> response) {

                                        if(response.isSuccessful()){
                                            if(response.body().getCode()==200){
                                                // Only the prepay id from the WeChat data is
                                                // forwarded; an id of abc becomes the string
                                                // {"prepayId":abc} given to requestWXpay.
                                                String s=response.body().getData().getWxRequest().getPrepayid();
                                                String aa="{\"prepayId\":"+s+"}";
                                                final RxPay rxPay=new RxPay(mActivity);
                                                rxPay.requestWXpay(aa).subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        if(aBoolean){
                                                            ToastHelper.showToast(getContext(),"成功支付");
                                                        }else
                                                        {
                                                            ToastHelper.showToast(getContext(),"取消支付");
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    // Errors from the WeChat payment SDK are dropped
                                                    // with no log and no toast.
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {

                                                    }
                                                });
                                            }else {
                                                // A non-200 body code shows the server's own message
                                                // to the user.
                                                ToastHelper.showToast(getContext(),response.body().getMsg());
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cashPay(DialogInterface dialog) {
                        dialog.dismiss();
                        // Cash route: no payment app takes part, so the server's answer alone
                        // decides whether the charge went through.
                        RetrofitUtils.getInstance().getMomeyService()
                                .depositChargeWithCash(TokenUtils.getAuthenHeader(),num,3)
                                .enqueue(new StringCallBack<DepositeCharge>() {
                                    @Override
                                    public void onResponse(Call<DepositeCharge> call, Response<DepositeCharge> response) {
                                        // Only body code 200 is a charge; a refusal, such as too
                                        // little cash, shows the server's message and stays.
                                        if(response.isSuccessful()){
                                            if(response.body().getCode()==200){
                                                ToastHelper.showToast(getActivity(),"充值成功");
                                                // The activity is finished first, and the swipe-back
                                                // helper's backward animation is requested right
                                                // after, so the transition plays as the screen
                                                // closes.
                                                getActivity().finish();
                                                BGASwipeBackHelper.executeBackwardAnim(getActivity());
                                            }else {
                                                ToastHelper.showToast(getActivity(),response.body().getMsg());
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel(DialogInterface dialog) {
                        // Cancelling only closes the dialog; no request is sent.
                        dialog.dismiss();
                    }
                });
    }
}
