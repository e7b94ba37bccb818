/*
 * Moves money from the deposit back into cash. The screen shows the saved deposit and lets the
 * user type an amount or fill in the whole deposit, and a text watcher keeps the confirm button
 * styled and clickable only while the field has text. Confirming runs transferToCash, which parses
 * the amount and queues the request. A body code of 200 saves the returned cash under user_cash,
 * which the deposit-charge screen later shows in its pay dialog, and closes the host activity.
 */
package im.lianliao.app.fragment.money;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.entity.DToCash;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 转入零钱 转出保证金
 */
public class BackToCashFragment extends BaseFragment {
    @BindView(R.id.input_money)
    EditText inputMoney;
    @BindView(R.id.confirm_turn)
    TextView confirmTurn;
    @BindView(R.id.cash_amount)
    TextView cashAmount;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_back_to_cash;
    }

    @Override
    public void initView() {
        // The label uses the saved user_deposit float, so it shows what was last stored rather
        // than a fresh server figure; a stored 12.5 shows as ¥12.5.
        cashAmount.setText("钱包余额 ¥"+ SPUtils.getFloatValue("user_info","user_deposit",0));
        inputMoney.addTextChangedListener(new CommonTextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
               // Any non-empty text makes the button clickable, even text that will not parse, so
               // transferToCash still has to check it.
               if(editable.length()>0){
                   confirmTurn.setTextColor(mActivity.getResources().getColor(R.color.white));
                   confirmTurn.setBackgroundResource(R.drawable.blue_round_box_4);
                   confirmTurn.setClickable(true);
               }else {
                   confirmTurn.setTextColor(mActivity.getResources().getColor(R.color.black48));
                   confirmTurn.setBackgroundResource(R.drawable.turn_money_bg);
                   confirmTurn.setClickable(false);
               }
            }
        });
    }

    @OnClick({R.id.all_money, R.id.confirm_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_money:
                // Fills in the whole saved deposit as text, so 0 becomes "0.0". The change fires
                // the watcher above, which makes the confirm button clickable.
                inputMoney.setText(""+SPUtils.getFloatValue("user_info","user_deposit",0));
                break;
            case R.id.confirm_turn:

                transferToCash();
                // Runs as soon as the request is queued, not after it answers, because enqueue
                // returns at once.
                InputMethodUtil.closeKeybord(inputMoney, mContext);
                break;
        }
    }

    private void transferToCash() {
        // Empty text, or text like "." that does not parse, is refused with the same message.
        if (inputMoney.getText().toString().isEmpty()) {
            ToastHelper.showToast(mContext,"请输入想退金额的数量");
        } else {
           double money;
           try {
               // Double.valueOf ignores surrounding spaces, so " 5 " gives 5.0, while a field of
               // only spaces fails and falls into the catch.
               money = Double.valueOf(inputMoney.getText().toString());
           } catch (NumberFormatException e) {
               ToastHelper.showToast(mContext,"请输入想退金额的数量");
               return;
           }
           RetrofitUtils.getInstance().getMomeyService()
                   .depositToCash(TokenUtils.getAuthenHeader(), money,1)
                   .enqueue(new StringCallBack<DToCash>() {
                       @Override
                       public void onResponse(Call<DToCash> call, Response<DToCash> response) {
                           if(response.isSuccessful()){
                               if(response.body().getCode()==200){
                                   // Saves the cash balance the server returns, narrowed to float,
                                   // so any later read of user_cash sees the new total.
                                   SPUtils.putFloatValue("user_info","user_cash",(float)response.body().getData().getCash());
                                   ToastHelper.showToast(mActivity,"退保成功");
                                   mActivity.finish();
                               }else {
                                   ToastUtil.warn(response.body().getMsg());
                               }
                           }
                       }
                   });
        }

    }
}
