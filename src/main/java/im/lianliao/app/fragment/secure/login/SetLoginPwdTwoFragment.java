/*
 * Second step of setting a login password: the user types the password again, and if it matches
 * the first entry held by SetLoginActivity it is sent to the secure service's changePassword call.
 * The eye icon switches the field between showing and masking the typed characters, and the close
 * flag tracks which state the next tap applies. On success it stores a flag in shared preferences
 * and closes the activity. On a mismatch or a server rejection it hides the keyboard and returns
 * to the previous page. onResume empties the field, so a half-typed entry is gone whenever the
 * page comes back.
 */
package im.lianliao.app.fragment.secure.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.SetLoginActivity;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SetLoginPwdTwoFragment extends BaseFragment {

    @BindView(R.id.user_pwd_input)
    EditText userPwdInput;
    @BindView(R.id.eye)
    ImageView eye;
    private String firstPw;
    /**
     * Set in onCreate by casting the host activity, so this fragment can only live in a
     * SetLoginActivity; any other host throws ClassCastException.
     */
    private SetLoginActivity mSetLoginActivity;
    /**
     * Starts false; each eye tap flips it after acting. When it is false the next tap reveals the
     * text, and when it is true the next tap masks it again.
     */
    private boolean close;
    @BindView(R.id.goto_next_step)
    Button btNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetLoginActivity = (SetLoginActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_set_login_pwd_two;
    }

    @Override
    public void initView() {
        userPwdInput.addTextChangedListener(new ColorFilterTextWatcher(mActivity, btNext));
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
    }

    @OnClick({R.id.goto_next_step, R.id.eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_next_step:
                checkPassword();
                break;
            case R.id.eye:
                clickPwd();
                break;
        }
    }

    private void checkPassword() {
        // Trimmed, so surrounding spaces are neither compared nor sent: "abc " is checked and
        // submitted as "abc".
        String newPw = userPwdInput.getText().toString().trim();
        // Read again on every click, so it always reflects the latest value the first step stored
        // in the activity.
        firstPw = mSetLoginActivity.getFirstPasswd();
        if (newPw.equals(firstPw)) {
            RetrofitUtils.getInstance().getSecureService()
                    .changePassword(TokenUtils.getAuthenHeader(), newPw, "")
                    .enqueue(new StringCallBack<Code>() {
                        @Override
                        public void onResponse(Call<Code> call, Response<Code> response) {
                            if (response.isSuccessful()) {
                                // Success needs both an HTTP 2xx status and code 200 in the body.
                                // Any other body code shows the server message and sends the user
                                // back one page to start over.
                                if (response.body().getCode() == 200) {
                                    InputMethodUtil.hideSoftInput(mActivity, userPwdInput);
                                    ToastHelper.showToast(getActivity(), "修改成功");
                                    // Writes 1 under key user_pwd in the user_info store before
                                    // the activity closes.
                                    SPUtils.putIntValue("user_info", "user_pwd", 1);
                                    mSetLoginActivity.finish();
                                } else {
                                    InputMethodUtil.hideSoftInput(mActivity, userPwdInput);
                                    ToastUtil.warn(response.body().getMsg());
                                    mSetLoginActivity.prePage() ;
                                }
                            } else {
                                // An HTTP-level failure only warns and stays on this page, unlike
                                // a body-level rejection, which also steps back.
                                InputMethodUtil.hideSoftInput(mActivity, userPwdInput);
                                ToastUtil.warn("网络连接失败，请检测网络后重试");
                            }
                        }
                    });
        } else {
            // On a mismatch no request is made; the user is returned to the first step.
            InputMethodUtil.hideSoftInput(mActivity, userPwdInput);
            ToastHelper.showToast(getActivity(), "两次密码设置不一样");
            mSetLoginActivity.prePage() ;
        }
    }

    private void clickPwd() {
        if (!close) {
            // 显示密码
            userPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_2x);
        } else {
            // 隐藏密码
            userPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_close_2x);
        }
        // Flipped after the change is applied, so the flag always describes what the next tap will
        // do.
        close = !close;
        userPwdInput.postInvalidate();
        Editable text = userPwdInput.getText();
        // Puts the cursor at the end of the trimmed text after the display mode changes; for "abc
        // " the length is 3, so the cursor sits before the trailing space.
        Selection.setSelection(text, text.toString().trim().length());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the entry each time the fragment resumes, including when the user comes back from
        // another page.
        userPwdInput.setText("");
    }
}
