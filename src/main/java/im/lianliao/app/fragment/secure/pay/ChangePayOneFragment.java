/*
 * First step of changing the pay password: the user enters the current password in a
 * PwdViewWithBorder, and when the entry is complete it is checked by the secure service's
 * checkPayPassword. A code-200 reply moves ChangePayActivity to the next page and stores the
 * password there as the old one, for the final change request. Any other code shows the server
 * message in a centered toast and empties the box so the user can try again.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.widgets.PwdViewWithBorder;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ChangePayActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePayOneFragment extends BaseFragment {

    @BindView(R.id.pwdView)
    PwdViewWithBorder pwdView;
    private ChangePayActivity mChangePayActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast in onCreate; the host must be a ChangePayActivity or this throws
        // ClassCastException.
        mChangePayActivity = (ChangePayActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_pay_one;
    }

    @Override
    public void initView() {
        pwdView.setFocusable(true);
        // Gives the password box focus as soon as the view is set up, so typing goes straight into
        // it.
        pwdView.requestFocus();
        // Runs only once the box reports a finished entry, and passes the full password.
        pwdView.setInputFinishListener(this::VerifyPassword);
    }

    private void VerifyPassword(String password) {
        RetrofitUtils.getInstance().getSecureService()
                .checkPayPassword(TokenUtils.getAuthenHeader(), password)
                .enqueue(new StringCallBack<Code>() {
                    @Override
                    public void onResponse(Call<Code> call, Response<Code> response) {
                        if (response.isSuccessful()) {
                            Code code = response.body();
                            if (code.getCode() == 200) {
                                mChangePayActivity.nextPage();
                                // ChangePayThreeFragment reads this value back with getOldPw when
                                // the new password is confirmed.
                                mChangePayActivity.setOldPw(password);
                            } else {
                                InputMethodUtil.hideSoftInput(mContext, pwdView);
                                Toast toast = Toast.makeText(mActivity, response.body().getMsg(), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // Emptying the box lets the user enter the current password again
                                // from scratch.
                                pwdView.setPassWord("");
                            }
                        }
                    }
                });
    }

}
