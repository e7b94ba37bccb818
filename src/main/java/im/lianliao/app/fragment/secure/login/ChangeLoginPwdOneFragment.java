/*
 * First step of changing the login password. The user types the current password, which is sent to
 * the secure service's checkPassword call with the auth header from TokenUtils. On a body code of
 * 200, the host ChangeLoginPwdActivity stores the password through setOldPasswd and moves on with
 * nextPage; the next step reads it back through getOldPasswd. Any other code, or an unsuccessful
 * HTTP response, closes the keyboard and shows a warning toast. The eye icon switches the field
 * between masked and plain text.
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

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ChangeLoginPwdActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeLoginPwdOneFragment extends BaseFragment {

    @BindView(R.id.user_pwd_input)
    EditText userPwdInput;
    @BindView(R.id.next_new_lw)
    Button btNext;
    @BindView(R.id.eye)
    ImageView eye;

    /**
     * Host activity, cast in onCreate; the cast throws ClassCastException if this fragment is
     * attached to any other activity.
     */
    private ChangeLoginPwdActivity mChangeLoginPwdActivity;

    /**
     * True while the password shows as plain text; it starts false, so the first eye tap reveals
     * it.
     */
    private boolean close;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeLoginPwdActivity= (ChangeLoginPwdActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_login_pwd_one;
    }

    @Override
    public void initView() {
        userPwdInput.addTextChangedListener(new ColorFilterTextWatcher(mActivity, btNext));
    }

    @OnClick({R.id.eye, R.id.next_new_lw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye:
                //密码可视
                clickPwd();
                break;
            case R.id.next_new_lw:
                checkPassword();
                break;
        }
    }

    private void checkPassword() {
        // Trimmed, so leading or trailing spaces are never sent or stored as part of the old
        // password.
        final String oldPwd = userPwdInput.getText().toString().trim();

        RetrofitUtils.getInstance().getSecureService().checkPassword(TokenUtils.getAuthenHeader(), oldPwd).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                if(response.isSuccessful()){
                    if(response.body().getCode()==200){
                        // Saved on the activity only after the server returns 200, so the change
                        // step always sends a password the server has already accepted.
                        mChangeLoginPwdActivity.setOldPasswd(oldPwd);
                        mChangeLoginPwdActivity.nextPage();
                    }else {
                        InputMethodUtil.closeKeybord(userPwdInput,mContext);
                        ToastUtil.warn(response.body().getMsg());
                    }
                }else {
                    // An HTTP failure also closes the keyboard before the warning, matching the
                    // rejected-password branch.
                    InputMethodUtil.closeKeybord(userPwdInput,mContext);
                    ToastUtil.warn("网络连接失败，请检测网络后重试");
                }
            }
        });
    }

    private void clickPwd(){
        if(!close){
            userPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_2x);
        }else {
            userPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_close_2x);
        }
        // Flipped after the branch, so the branch taken reflects the state before this tap; two
        // taps leave the field masked again.
        close=!close;
        // Requests a redraw so the new transformation shows at once.
        userPwdInput.postInvalidate();
        //切换后将EditText光标置于末尾
        userPwdInput.setSelection(userPwdInput.getText().toString().trim().length());
    }
}
