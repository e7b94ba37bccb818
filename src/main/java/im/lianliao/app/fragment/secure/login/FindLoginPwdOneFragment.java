/*
 * First step of recovering the login password by SMS. The phone number saved in the user_info
 * preferences is shown, a code is requested for it, and the typed four-digit code is checked with
 * the login service. Requesting a code starts a countdown on the request button through ClockUtils
 * and calls getCode. A checkCode reply of 200 advances ForgetLoginPwActivity with nextPage and
 * stores the code with setVerifyCode, and the next step sends that code along with the new
 * password. The check button turns blue once exactly four characters are typed.
 */
package im.lianliao.app.fragment.secure.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ClockUtils;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.AndroidBug5497Workaround;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.utils.StringUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ForgetLoginPwActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class FindLoginPwdOneFragment extends BaseFragment {

    @BindView(R.id.get_check)
    Button getCheck;
    @BindView(R.id.check_sms_lg)
    Button btnCheckSms;
    @BindView(R.id.phone_show)
    TextView tvPhone;
    @BindView(R.id.check_code)
    EditText edCheckCode;

    private String phone;
    private String header;
    private ForgetLoginPwActivity mForgetLoginPwActivity;

    /**
     * Countdown length in seconds, passed to ClockUtils each time a code is requested; nothing
     * here changes it.
     */
    private int seconds = 60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mForgetLoginPwActivity= (ForgetLoginPwActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_find_login_pwd_one;
    }

    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(mActivity);
        // Read once per initView; an empty string is used when no phone is saved, and that value
        // is then sent in both requests.
        phone = SPUtils.getStringValue("user_info", "user_phone", "");
        header = TokenUtils.getAuthenHeader();
        tvPhone.setText(phone);
        // Caps input at four characters, so the length test below is true only for a complete
        // code.
        edCheckCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        edCheckCode.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // With length 4 the keyboard hides and the button turns blue; with any other
                // length, including after deleting a digit, it turns gray. Only the button's look
                // changes here, and a click still calls checkCode at any length.
                if(StringUtils.isNotEmpty(editable.toString()) && editable.length() == 4) {
                    InputMethodUtil.hideSoftInput(mActivity, edCheckCode);
                    btnCheckSms.setBackgroundResource(R.drawable.blue_round_box_4);
                    btnCheckSms.setTextColor(mActivity.getResources().getColor(R.color.white));
                } else {
                    btnCheckSms.setBackgroundResource(R.drawable.common_btn_gray);
                    btnCheckSms.setTextColor(mActivity.getResources().getColor(R.color._A9A9A9));
                }
            }
        });

    }

    @OnClick({R.id.get_check, R.id.check_sms_lg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_check:
                // The countdown starts before the request, so it runs whatever the request's
                // outcome.
                ClockUtils.clockButton(seconds,getCheck,mActivity);
                getCodeFromNet();
                break;
            case R.id.check_sms_lg:
                checkCode();
                break;
        }
    }

    private void checkCode() {

        final String verifyCode = edCheckCode.getText().toString().trim();

        // header and phone were captured in initView, so a preference change after the view was
        // set up is not picked up here.
        RetrofitUtils.getInstance().getLoginService().checkCode(header,phone,verifyCode).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // Only an HTTP success is acted on; other responses show nothing.
                if(response.isSuccessful()){
                    if(response.body().getCode()==200){
                        // Both calls run in the same callback, so the code is stored before the
                        // next page can handle any tap that reads it.
                        mForgetLoginPwActivity.nextPage();
                        mForgetLoginPwActivity.setVerifyCode(verifyCode);
                    }else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            }
        });
    }

    private void getCodeFromNet() {
        RetrofitUtils.getInstance().getLoginService().getCode(header,phone,2).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                Code code = response.body();
                // error responses carry no body
                if(code == null){
                    return;
                }
                if(code.getCode()==200){
                    ToastUtil.normal("验证码发送成功，请注意查收");
                }else {
                    ToastUtil.warn(code.getMsg());
                }
            }
        });

    }
}
