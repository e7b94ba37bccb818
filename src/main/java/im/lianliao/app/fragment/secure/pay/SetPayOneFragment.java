/*
 * Runs the SMS step shared by setting and recovering the pay password. initView reads the stored
 * phone number and shows it. Clicking get_check starts ClockUtils on the button and asks
 * SmsCodeUtils to send a code. Clicking check_sms_lg sends the typed code to the login service. A
 * reply with code 200 calls onCodeChecked, which subclasses override to decide where the code
 * goes.
 */
package im.lianliao.app.fragment.secure.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ClockUtils;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.utils.StringUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.SetPayActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.SmsCodeUtils;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * First step of setting the pay password: an SMS code is sent to the stored phone number and
 * checked; the code is handed to the activity, which sends it with the new pay password.
 */
public class SetPayOneFragment extends BaseFragment {

    @BindView(R.id.get_check)
    Button getCheck;
    @BindView(R.id.check_sms_lg)
    Button btnCheckSms;
    @BindView(R.id.phone_show)
    TextView tvPhone;
    @BindView(R.id.check_code)
    EditText edCheckCode;

    /**
     * The number is read once in initView. The same value is displayed, used for the send and sent
     * with the check, so all three agree.
     */
    private String phone;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_set_pay_one;
    }

    @Override
    public void initView() {
        phone = SPUtils.getStringValue("user_info", "user_phone", "");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.get_check, R.id.check_sms_lg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_check:
                // The button clock starts before the send call and is not passed its result.
                ClockUtils.clockButton(60, getCheck, mActivity);
                SmsCodeUtils.send(phone, 2);
                break;
            case R.id.check_sms_lg:
                checkCode();
                break;
        }
    }

    private void checkCode() {
        final String verifyCode = edCheckCode.getText().toString().trim();
        // An empty code is rejected locally and no request is made.
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtil.warn("请输入验证码");
            return;
        }
        // There is no connectivity check before this request; when offline, Retrofit reports
        // through onFailure, which shows the network warning.
        RetrofitUtils.getInstance().getLoginService().checkCode(TokenUtils.getAuthenHeader(), phone, verifyCode).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // Non-2xx replies end without a message. For 2xx replies, the server's code field
                // decides between success and showing its msg.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        onCodeChecked(verifyCode);
                    } else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Code> call, Throwable t) {
                ToastUtil.warn("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * The checked code goes to the activity, and the next step shows.
     */
    protected void onCodeChecked(String verifyCode) {
        // The default assumes a SetPayActivity host, so a subclass used in another activity must
        // override this, as FindPayPwdOneFragment does.
        SetPayActivity setPayActivity = (SetPayActivity) getActivity();
        setPayActivity.setCode(verifyCode);
        setPayActivity.nextPage();
    }
}
