/*
 * Shows the wallet figures, cash and deposit, and lets the user mask or reveal them. init paints
 * both figures from the stored cache and applies the stored masking flag. getDataFromNet asks the
 * money service for both figures, and for each reply with code 200 an update method repaints that
 * figure and stores it again. The close field mirrors the stored flag, and setSecret flips the
 * views, icon, flag and event together.
 */
package im.lianliao.app.activity.pay;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.DecimalUtil;
import com.example.qlibrary.utils.NetUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.entity.Money;
import im.lianliao.app.entity.SercetEvent;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class MoneyPackageActivity extends BaseActivity {
    @BindView(R.id.eye_momey)
    ImageView eyeMoney;
    @BindView(R.id.yajin_num)
    TextView yajinNum;
    @BindView(R.id.money_package_num)
    TextView moneyPackageNum;
    /**
     * True while the amounts are masked. init loads it, defaulting to masked when nothing is
     * stored, and setSecret is the only place that flips it.
     */
    private boolean close;

    @Override
    public int getContentViewId() {
        return R.layout.activity_money_package;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // These are the figures that updateCash and updateDeposit write; each defaults to 0 when
        // nothing has been stored yet, and stays on screen until a network reply replaces it.
        double cash = SPUtils.getFloatValue("user_info", "user_cash", 0.0f);
        double deposit = SPUtils.getFloatValue("user_info", "user_deposit", 0.0f);

        moneyPackageNum.setText("¥" + DecimalUtil.hasTwo(cash));
        yajinNum.setText("我的保证金  ¥" + DecimalUtil.hasTwo(deposit));

        // PasswordTransformationMethod masks every character of the amounts and
        // HideReturnsTransformationMethod shows them as plain text; the eye icon is set to match.
        close = SPUtils.getBooleanValue("WeiMoApp", "isSecret", true);
        if (!close) {
            moneyPackageNum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            yajinNum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeMoney.setImageResource(R.mipmap.eye_2x);
        } else {
            moneyPackageNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
            yajinNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeMoney.setImageResource(R.mipmap.eye_close_2x);
        }
    }

    /**
     * The two requests run independently and may finish in either order; each success repaints and
     * stores only its own figure. When offline, only a warning is shown and the cached values
     * stay.
     */
    private void getDataFromNet() {
        if (NetUtil.isConnected(this)) {
            RetrofitUtils.getInstance().getMomeyService().cash(TokenUtils.getAuthenHeader()).enqueue(new StringCallBack<Money>() {
                @Override
                public void onResponse(Call<Money> call, Response<Money> response) {
                    // An HTTP error has no body; the cached figure then stays.
                    if (response.isSuccessful() && response.body().getCode() == 200) {
                        updateCash(response.body().getData());
                    }
                }
            });
            RetrofitUtils.getInstance().getMomeyService().deposit(TokenUtils.getAuthenHeader()).enqueue(new StringCallBack<Money>() {
                @Override
                public void onResponse(Call<Money> call, Response<Money> response) {
                    if (response.isSuccessful() && response.body().getCode() == 200) {
                        updateDeposit(response.body().getData());
                    }
                }
            });
        } else {
            ToastUtil.warn("当前网络不可用");
        }
    }

    /**
     * The double is narrowed to float for storage, since init reads it back with getFloatValue.
     */
    private void updateCash(double data) {

        moneyPackageNum.setText("¥" + DecimalUtil.hasTwo(data));
        SPUtils.putFloatValue("user_info", "user_cash", (float) data);
    }

    private void updateDeposit(double data) {
        yajinNum.setText("我的保证金  ¥" + DecimalUtil.hasTwo(data));
        SPUtils.putFloatValue("user_info", "user_deposit", (float) data);
    }

    /**
     * One handler for all six bound controls, dispatched on the clicked view's id.
     */
    @OnClick({R.id.title_back, R.id.deposit_money, R.id.eye_momey, R.id.my_detail_tip, R.id.tixian, R.id.yajin_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.deposit_money:
                BackMoneyActivity.start(this);
                break;
            case R.id.my_detail_tip:
                MoneyDetailActivity.start(this);
                break;
            case R.id.tixian:
                DepositActivity.start(this);
                break;
            case R.id.eye_momey:
                setSecret();
                break;
            case R.id.yajin_charge:
                ChargePayActivity.start(this);
                break;
        }
    }

    /**
     * 公开或隐藏
     */
    private void setSecret() {
        // The views, the icon, the stored flag and the posted SercetEvent are all set to the new
        // state before close is flipped at the end, so inside these branches close still names the
        // old state.
        if (close) {//当前隐藏，设置公开
            moneyPackageNum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            yajinNum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeMoney.setImageResource(R.mipmap.eye_2x);
            SPUtils.putBooleanValue("WeiMoApp", "isSecret", false);
            EventBus.getDefault().post(new SercetEvent(false));//传递event
        } else {//当前公开，设置隐藏
            moneyPackageNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
            yajinNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeMoney.setImageResource(R.mipmap.eye_close_2x);
            SPUtils.putBooleanValue("WeiMoApp", "isSecret", true);
            EventBus.getDefault().post(new SercetEvent(true));//传递event
        }
        close = !close;
        // Asks both text views to redraw with their new transformation.
        moneyPackageNum.postInvalidate();
        yajinNum.postInvalidate();
    }

    /**
     * Fetching here, not only in init, loads the balances again each time the user comes back from
     * a screen this one opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataFromNet();
    }
}
