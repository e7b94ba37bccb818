/*
 * Lets a user set a login password and then enter the home screen. init puts two watchers on the
 * password field: one hands the field's changes to ColorFilterTextWatcher together with the
 * confirm button, the other shows the clear icon only while there is text. Confirming sends the
 * trimmed password, the phone stored in user_info preferences and the auth header to
 * findLoginPassword. On code 200 it records a flag and replaces this screen with NewHomeActivity.
 * A skip action reaches the home screen without any request, and the eye icon toggles masking.
 */
package im.lianliao.app.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.NetUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.NewHomeActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.spanable.CommonTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SetLoginPwdActivity extends BaseActivity {


    @BindView(R.id.user_pw)
    EditText mPwd;
    @BindView(R.id.go_home)
    TextView mBtnMain;
    @BindView(R.id.iv_delete_passwd)
    ImageView ivDelete;
    @BindView(R.id.eye)
    ImageView eye;

    /**
     * Visibility state for clickPwd: false, the initial value, means the text is masked; true
     * means it is shown as plain text. Each eye tap flips it.
     */
    private boolean close;

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mPwd.addTextChangedListener(new ColorFilterTextWatcher(this, mBtnMain));
        mPwd.addTextChangedListener(new CommonTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the clear icon hidden whenever the field is empty, including after the
                // clear icon itself empties it.
                if (editable.length() > 0){
                    ivDelete.setVisibility(View.VISIBLE);
                }else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_delete_passwd, R.id.eye, R.id.go_home, R.id.jump_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_passwd:
                mPwd.setText("");
                break;
            case R.id.go_home:
                setLoginPassword();
                break;
            case R.id.eye:
                clickPwd();
                break;
            case R.id.jump_main:
                // Skipping sets no password and makes no request; forwardAndFinish also closes
                // this screen, so back from home does not return here.
                mSwipeBackHelper.forwardAndFinish(new Intent(SetLoginPwdActivity.this, NewHomeActivity.class));
                break;
        }
    }

    private void setLoginPassword() {
        // Without a connection nothing happens: no request is sent and no message is shown.
        if (NetUtil.isConnected(this)){
            RetrofitUtils.getInstance().getSecureService()
                    .findLoginPassword(TokenUtils.getAuthenHeader(), SPUtils.getStringValue("user_info", "user_phone", ""),
                            mPwd.getText().toString().trim()).enqueue(new StringCallBack<Code>() {
                @Override
                public void onResponse(Call<Code> call, Response<Code> response) {
                    // Retrofit leaves the body null for a non-2xx reply, and that case is reported
                    // as a network failure.
                    if (response.body() == null) {
                        ToastUtil.warn("网络连接失败，请检测网络后重试");
                        return;
                    }
                    if (response.body().getCode() == 200){
                        // Stores 1 under user_pwd in user_info as a record that a login password
                        // now exists, before leaving for the home screen.
                        SPUtils.putIntValue("user_info", "user_pwd", 1);
                        mSwipeBackHelper.forwardAndFinish(new Intent(SetLoginPwdActivity.this, NewHomeActivity.class));
                    }else {
                        // Any code other than 200 shows the server's message text and keeps the
                        // user on this screen.
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            });
        }
    }


    private void clickPwd() {
        if (close) {
            // When the text is currently shown, switching back to the password transformation
            // masks it again and sets the closed-eye icon.
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_close_2x);
        } else {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.eye_2x);
        }
        close = !close;
        mPwd.postInvalidate();
        // Places the cursor at the trimmed length; for the text "abc " it lands at 3, before the
        // trailing space.
        mPwd.setSelection(mPwd.getText().toString().trim().length());
    }
}
