/*
 * Second step of changing the login password. The user enters a new password, which goes to the
 * secure service's changePassword call together with the old password the first step saved on
 * ChangeLoginPwdActivity. A body code of 200 hides the keyboard, shows a success toast, writes 1
 * under user_pwd in the user_info preferences and finishes the activity, so the third page is not
 * reached from here. Other codes show the server's message, and an unsuccessful HTTP response
 * shows a network warning. The eye icon toggles masking as in the first step.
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
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ChangeLoginPwdActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeLoginPwdTwoFragment extends BaseFragment {

    @BindView(R.id.user_pwd_input)
    EditText userPwdInput;
    @BindView(R.id.goto_next_step)
    Button btNext;
    @BindView(R.id.eye)
    ImageView eye;

    private boolean close;

    private ChangeLoginPwdActivity mChangeLoginPwdActivity;
    /**
     * Copied from the activity on each submit; it holds whatever setOldPasswd last stored.
     */
    private String oldPw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeLoginPwdActivity=(ChangeLoginPwdActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_login_pwd_two;
    }

    @Override
    public void initView() {
        userPwdInput.addTextChangedListener(new ColorFilterTextWatcher(mActivity, btNext));
    }

    @OnClick({R.id.eye, R.id.goto_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye:
                clickPwd();
                break;
            case R.id.goto_next_step:
                checkPassword();
                break;
        }
    }

    private void checkPassword() {
        // Trimmed like the old password, so spaces at either end never reach the server.
        final String newPw = userPwdInput.getText().toString().trim();
        oldPw=mChangeLoginPwdActivity.getOldPasswd();
        //修改密码
        RetrofitUtils.getInstance().getSecureService().changePassword(TokenUtils.getAuthenHeader(),newPw,oldPw).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // Every branch hides the keyboard before its toast, so the message is not covered
                // by the input method.
                if(response.isSuccessful()){
                    if(response.body().getCode()==200){
                        InputMethodUtil.hideSoftInput(mContext,userPwdInput);
                        ToastUtil.normal("修改成功");
                        // Written before finish; anything reading user_info/user_pwd afterwards
                        // sees 1 after a successful change.
                        SPUtils.putIntValue("user_info", "user_pwd", 1);
                        mChangeLoginPwdActivity.finish();
                    }else {
                        InputMethodUtil.hideSoftInput(mContext,userPwdInput);
                        ToastUtil.warn(response.body().getMsg());
                    }
                }else {
                    InputMethodUtil.hideSoftInput(mContext,userPwdInput);
                    ToastUtil.warn("网络连接失败，请检测网络后重试");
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
        // Flipped after the branch, so an even number of taps leaves the field masked again.
        close=!close;
        userPwdInput.postInvalidate();
        //切换后将EditText光标置于末尾
        userPwdInput.setSelection(userPwdInput.getText().toString().trim().length());
    }
}
