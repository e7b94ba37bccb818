/*
 * Lets the user withdraw wallet cash to a bound Alipay account. The balance and Alipay nickname
 * are read from the "user_info" preferences and reloaded in onResume, so returning from
 * AliInfoActivity shows a new binding. The withdraw click parses the typed amount and sends it
 * with the stored Alipay uid and nickname; a 200 reply stores the returned balance and closes the
 * activity.
 */
package im.lianliao.app.fragment.money;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.DecimalUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.pay.AliInfoActivity;
import im.lianliao.app.entity.WithCash;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawFragment extends BaseFragment {

    @BindView(R.id.cash_amount)
    TextView cashAmount;
    @BindView(R.id.input_count)
    EditText inputCount;
    @BindView(R.id.btn_deposit)
    TextView btnDeposit;
    @BindView(R.id.btn_bind)
    TextView btnBind;
    @BindView(R.id.bindAliNick)
    TextView bindAliNick;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_deposit_cash;
    }

    @Override
    public void initView() {

        initViewDatas();
    }


    private void initViewDatas(){

        // The cached balance defaults to 0 when none is stored, so an unknown balance shows as
        // ¥0.0.
        float cash = SPUtils.getFloatValue("user_info", "user_cash", 0);

        cashAmount.setText("钱包余额 ¥" + cash);
        String aliName = SPUtils.getStringValue("user_info", "user_ali_nickName", "");

        // An empty or missing nickname means no Alipay account is bound, so the label is tappable;
        // once bound it is disabled and shows the nickname.
        if (aliName == null || aliName.equals("")) {
            bindAliNick.setText("点击绑定支付宝");
            bindAliNick.setEnabled(true);
        } else {
            bindAliNick.setText(aliName + "(支付宝昵称)");
            bindAliNick.setEnabled(false);
        }

        // ColorFilterTextWatcher receives the withdraw button along with the activity and watches
        // every edit of the amount.
        inputCount.addTextChangedListener(new ColorFilterTextWatcher(mActivity, btnDeposit));
    }

    @OnClick({R.id.btn_deposit, R.id.btn_bind, R.id.bindAliNick,R.id.btn_all_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_deposit:
                // The stored float is widened to double and formatted by DecimalUtil.hasTwo before
                // filling the input.
                double cash = SPUtils.getFloatValue("user_info", "user_cash", 0);
                inputCount.setText(DecimalUtil.hasTwo(cash));
                break;
            case R.id.btn_bind:

                AliInfoActivity.start(mActivity);
                break;
            case R.id.bindAliNick://绑定支付宝绑定即会失效(只要绑定就修改按钮)
                AliInfoActivity.start(mContext);
                break;
            case R.id.btn_deposit://提现

                withDrawForNet();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the typed amount with the stored Alipay uid and nickname. Empty or non-numeric input
     * is refused with a toast.
     */
    private void withDrawForNet() {
        double count;
        try {
            count = Double.valueOf(inputCount.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.warn("请输入提现金额");
            return;
        }
        // The uid and nickname default to empty strings when nothing is stored; they are sent as
        // they are.
        RetrofitUtils.getInstance().getMomeyService()
                .withDrawCash(
                        TokenUtils.getAuthenHeader(),
                        SPUtils.getStringValue("user_info", "user_ali_uid", ""),
                        count,
                        SPUtils.getStringValue("user_info", "user_ali_nickName", "")
                ).enqueue(new StringCallBack<WithCash>() {
            @Override
            public void onResponse(Call<WithCash> call, Response<WithCash> response) {
                if (response.isSuccessful()) {
                    // A 200 body code means the request was accepted; any other code shows the
                    // server's msg, and a non-2xx HTTP reply does nothing.
                    if (response.body().getCode() == 200) {
                        ToastUtil.warn("申请提现成功");
                        // Keeps the new balance for the screens that show the cached one.
                        SPUtils.putFloatValue("user_info", "user_cash", (float) response.body().getData().getCash());

                        // Finishing first and then running the swipe-back exit animation returns
                        // to the previous screen.
                        mActivity.finish();
                        BGASwipeBackHelper.executeBackwardAnim(mActivity);

                    } else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up a balance or Alipay binding changed while another screen was on
        // top.
        initViewDatas();
    }
}
