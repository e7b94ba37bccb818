/*
 * Charges cash through an external payment app. The click handler checks and parses the typed
 * amount into the num field, then opens a pay dialog. Choosing Alipay or WeChat queues the
 * matching server request with num. When the body code is 200, the returned order data goes to
 * RxPay, and its Boolean result shows a paid or cancelled toast. Because num is a field, the
 * dialog callbacks read whatever the latest valid click parsed, so it must be set before
 * showPayDialog runs.
 */
package im.lianliao.app.fragment.money;

import android.content.DialogInterface;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldetro.sdk.rxpay.RxPay;
import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.DialogUtils;

import im.lianliao.app.R;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.entity.AliPayAll;
import im.lianliao.app.entity.WxPayAll;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.RedPacketDialog;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 充值到零钱
 */
public class ChargeToCashFragment extends BaseFragment {
    @BindView(R.id.charge_num)
    EditText chargeNum;
    @BindView(R.id.charge_btn)
    TextView chargeBtn;
    /**
     * Written in onViewClicked and read later by the asynchronous pay callbacks. A rejected entry
     * returns early and leaves the previous value in place.
     */
    private double num;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_charge;
    }

    @Override
    public void initView() {
        chargeNum.addTextChangedListener(new CommonTextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables the button on any text, including text that will not parse;
                // onViewClicked checks it again.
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
     * Reached through ChargeToCashFragment_ViewBinding, whose debouncing listener calls this
     * method with no view argument.
     */
    @OnClick(R.id.charge_btn)
    public void onViewClicked() {
        // Trimmed so a blank-only entry is refused; so is anything that does not parse as a
        // double.
        if(chargeNum.getText().toString().trim().isEmpty()){
            ToastUtil.warn("请输入要充值的金额");
            return;
        }else {
            try {
                // For example " 20.5 " trims to "20.5" and sets num to 20.5, while "." throws,
                // shows the warning and leaves num unchanged.
                num = Double.valueOf(chargeNum.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtil.warn("请输入要充值的金额");
                return;
            }
        }
        // Each listener branch below dismisses the dialog first, so it is closed before any
        // network request starts.
        RedPacketDialog.showPayDialog(mActivity,true, true,
                new DialogUtils.DialogPayBtnListener() {
                    @Override
                    public void aliPay(DialogInterface dialog) {
                        dialog.dismiss();
                        // Queues the Alipay charge for num. Only an HTTP success whose body code
                        // is 200 goes on to the payment app.
                        RetrofitUtils.getInstance().getMomeyService()
                                .charge(TokenUtils.getAuthenHeader(),num,2)
                                .enqueue(new StringCallBack<AliPayAll>() {
                                    @Override
                                    public void onResponse(Call<AliPayAll> call, Response<AliPayAll> response) {
                                        // Logs every HTTP answer, successful or not, before the
                                        // body is checked.
                                        Log.d("ChargeToCashFragment","OnResponse");
                                        if(response.isSuccessful()){
                                            if(response.body().getCode()==200){
                                                // A new RxPay bound to the host activity is made for
                                                // each payment and is given the server's request
                                                // string. The Boolean it emits picks the toast: true
                                                // shows success, false shows cancelled.
                                                final RxPay rxPay = new RxPay(mActivity);
                                                rxPay.requestAlipay(response.body().getData().getAlipayRequestString())
                                                        .subscribe(new Consumer<Boolean>() {
                                                            @Override
                                                            public void accept(Boolean aBoolean) throws Exception {
                                                                if(aBoolean){
                                                                    ToastHelper.showToast(mContext,"支付成功");
                                                                }else
                                                                {
                                                                    ToastHelper.showToast(mContext,"取消支付");
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {
                                                                // Errors from the payment SDK are only logged, so
                                                                // the user sees no toast for them.
                                                                Log.d("ChargeToCashFragment","阿里支付状态："+throwable.getMessage());
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void wxPay(DialogInterface dialog) {
                        dialog.dismiss();
                        RetrofitUtils.getInstance().getMomeyService()
                                .wxCharge(TokenUtils.getAuthenHeader(),num,1)
                                .enqueue(new StringCallBack<WxPayAll>() {
                                    @Override
                                    public void onResponse(Call<WxPayAll> call, Response<WxPayAll> response) {
                                        if(response.isSuccessful()){
                                            if(response.body().getCode()==200){
                                                // Only the prepay id is used from the returned
                                                // WeChat data; with an id of abc, the string handed
                                                // to requestWXpay reads {"prepayId":abc}.
                                                String s=response.body().getData().getWxRequest().getPrepayid();
                                                String aa="{\"prepayId\":"+s+"}";
                                                final RxPay rxPay=new RxPay(mActivity);

                                                // Same Boolean handling as the Alipay branch: true
                                                // gives the success toast and false the cancelled
                                                // one.
                                                rxPay.requestWXpay(aa).subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) {
                                                        if(aBoolean){
                                                            ToastHelper.showToast(mContext,"支付成功");
                                                        }else
                                                        {
                                                            ToastHelper.showToast(mContext,"取消支付");
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) {
                                                        Log.d("ChargeToCashFragment","微信支付异常状态："+throwable.getMessage());
                                                    }
                                                });
                                            }else {
                                                // Unlike the Alipay branch, a non-200 body code here
                                                // shows the server's own message.
                                                ToastHelper.showToast(getContext(),response.body().getMsg());
                                            }
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<WxPayAll> call, Throwable t) {
                                        Log.d("ChargeToCashFragment",t.getMessage());


                                    }
                                });
                    }

                    @Override
                    public void cancel(DialogInterface dialog) {
                        // Cancelling only closes the dialog; num keeps its parsed value for the
                        // next attempt.
                        dialog.dismiss();
                    }

                });
    }
}
