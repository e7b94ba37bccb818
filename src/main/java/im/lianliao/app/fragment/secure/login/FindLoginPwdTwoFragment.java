/*
 * Second step of password recovery. The user types a new password, and findPassword on the secure
 * service receives it in a map, together with the verification code the first step stored on
 * ForgetLoginPwActivity and the phone number from the user_info preferences. A body code of 200
 * shows a success toast and finishes the activity, while other codes show the server's message.
 * The eye icon toggles masking of the field.
 */
package im.lianliao.app.fragment.secure.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ForgetLoginPwActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Response;

public class FindLoginPwdTwoFragment extends BaseFragment {

    @BindView(R.id.user_pwd_input)
    EditText userPwdInput;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.alt_confim)
    Button btNext;

    private boolean close;

    private ForgetLoginPwActivity mForgetLoginPwActivity;
    /**
     * Read in initView and defaulting to an empty string; it comes from the same preference the
     * first step used when requesting the code.
     */
    private String phoneNum;
    private String verifyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mForgetLoginPwActivity= (ForgetLoginPwActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_find_login_pwd_two;
    }

    @Override
    public void initView() {
        phoneNum = SPUtils.getStringValue("user_info", "user_phone", "");
        userPwdInput.addTextChangedListener(new ColorFilterTextWatcher(mActivity, btNext));
    }

    @OnClick({R.id.eye, R.id.alt_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye:
                //密码可视
                clickPwd();
                break;
            case R.id.alt_confim:
                updatePassword();
                break;
        }
    }

    private void updatePassword() {

        final String newPw = userPwdInput.getText().toString().trim();
        // Read at submit time, so it reflects whatever setVerifyCode stored after the first step's
        // check passed.
        verifyCode = mForgetLoginPwActivity.getVerifyCode();
        Map<String, Object> params = new WeakHashMap<>();
        params.put("code", verifyCode);
        params.put("mobilephone", phoneNum);
        params.put("password", newPw);
        RetrofitUtils.getInstance().getSecureService().findPassword(TokenUtils.getAuthenHeader(),params).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // Only an HTTP success is handled; unlike the change flow, no network toast or
                // keyboard hiding happens otherwise.
                if(response.isSuccessful()){
                    if(response.body().getCode()==200){
                        ToastUtil.normal("修改成功");
                        mForgetLoginPwActivity.finish();
                    }else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                }

            }
        });
    }

    /**
     * 可视操作
     */
    private void clickPwd(){
        if(!close){
            userPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_2x);
        }else {
            userPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_close_2x);
        }
        // Flipped after the branch, so the icon and the masking always change together on each
        // tap.
        close=!close;
        userPwdInput.postInvalidate();
        //切换后将EditText光标置于末尾
        userPwdInput.setSelection(userPwdInput.getText().toString().trim().length());
    }
}
