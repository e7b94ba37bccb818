/*
 * Third step of setting the payment password: the user types the password again, and it is
 * compared with the first password that the hosting SetPayActivity holds. If they match, the new
 * password and the activity's verification code go to the secure service. If they differ, the user
 * is sent back one page and both password views are cleared so entry starts over. A body code of
 * 200 sets the pay_pwd flag in user_info preferences to 1 and closes the activity.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.payview.PwdViewWithBorder;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.NetUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.SetPayActivity;
import im.lianliao.app.entity.ChangePayPwd;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SetPayThreeFragment extends BaseFragment {
    @BindView(R.id.pwdView)
    PwdViewWithBorder pwdView;
    private SetPayActivity mSetPayActivity;
    private String firstPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes only SetPayActivity hosts this fragment, and any other host throws
        // ClassCastException; both the input listener and the request callback use this reference.
        mSetPayActivity = (SetPayActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_set_pay_three;
    }

    @Override
    public void initView() {

        pwdView.setInputFinishListener(password -> {
            // The first password is read when input finishes, so it is whatever the previous step
            // last stored.
            firstPwd = mSetPayActivity.getFirstPw();
            if (firstPwd.equals(password)) {
                RequestNetForChange(firstPwd);
            } else {
                InputMethodUtil.hideSoftInput(mContext, pwdView);
                ToastUtil.warn("两次输入的密码不一致，请重新输入");
                mSetPayActivity.prePage();
                ((SetPayTwoFragment) mSetPayActivity.mFragments.get(1)).pwdView.setPassWord("");
                pwdView.setPassWord("");
            }
        });
    }

    /**
     * 重置支付密码
     */

    private void RequestNetForChange(String firstPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("newpayPassword", firstPwd);
        // The old password is sent empty, and the code from the activity goes with the request for
        // this reset.
        params.put("oldpayPassword", "");
        params.put("code", mSetPayActivity.getCode());
        if (NetUtil.isConnected(mActivity)) {
            RetrofitUtils.getInstance().getSecureService().changePayPwd(TokenUtils.getAuthenHeader(), params)
                    .enqueue(new StringCallBack<ChangePayPwd>() {
                        @Override
                        public void onResponse(Call<ChangePayPwd> call, Response<ChangePayPwd> response) {
                            if (response.isSuccessful()) {
                                // Only a body code of 200 counts as success; any other code shows
                                // the server's message and leaves the user on this page, and a
                                // non-successful HTTP response shows nothing.
                                if (response.body().getCode() == 200) {
                                    ToastUtil.warn("修改成功");
                                    // The value 1 records locally that a payment password is now
                                    // set.
                                    SPUtils.putIntValue("user_info", "pay_pwd", 1);
                                    mSetPayActivity.finish();
                                } else {
                                    InputMethodUtil.hideSoftInput(mContext, pwdView);
                                    ToastUtil.warn(response.body().getMsg());
                                }
                            }
                        }
                    });
        } else {
            // With no connection nothing is sent and the entered password stays in the view.
            InputMethodUtil.hideSoftInput(mContext, pwdView);
            ToastUtil.warn("网络连接失败，请稍后重试");
        }

    }
}
