/*
 * First step of setting a login password. The typed password is trimmed, stored on
 * SetLoginActivity through setFirstPasswd, and the activity moves on with nextPage; there is no
 * network call here. The eye icon toggles masking, and onResume empties the field each time the
 * fragment resumes.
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

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.SetLoginActivity;
import im.lianliao.app.spanable.ColorFilterTextWatcher;

public class SetLoginPwdOneFragment extends BaseFragment {

    @BindView(R.id.user_pwd_input)
    EditText userPwdInput;
    @BindView(R.id.next_new_lw)
    Button btNext;
    @BindView(R.id.eye)
    ImageView eye;

    private SetLoginActivity mSetLoginActivity;

    private boolean close;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetLoginActivity=(SetLoginActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_set_login_pwd_one;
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
                // Trimmed, so surrounding spaces never become part of the stored first password; a
                // blank field stores an empty string.
                final String firstPwd = userPwdInput.getText().toString().trim();
                mSetLoginActivity.setFirstPasswd(firstPwd);
                // setFirstPasswd runs first, so the next page already has the value when it
                // becomes active.
                mSetLoginActivity.nextPage();
                break;
        }
    }

    private void clickPwd(){
        if(!close){
            userPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_2x);
        }else {
            userPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_close_2x);
        }
        close=!close;
        userPwdInput.postInvalidate();
        //切换后将EditText光标置于末尾
        userPwdInput.setSelection(userPwdInput.getText().toString().trim().length());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the field on every resume, for example when the user comes back to this page, so
        // the earlier entry is not left on screen; the value already handed to the activity is
        // kept.
        userPwdInput.setText("");
    }
}
