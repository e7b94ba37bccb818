/*
 * Final step of resetting a forgotten pay password: the user repeats the new password, which must
 * equal the one stored earlier in ForgetPayPwActivity. On a match, the ID number, verification
 * code and new password, all read from the activity, are sent to findPayPasswordNew, and a
 * code-200 reply finishes the activity. On a mismatch, this box and the third-step box are both
 * cleared and the activity goes back one page. Unlike the change flow, no preference flag is
 * written on success.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.payview.PwdViewWithBorder;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.NetUtil;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ForgetPayPwActivity;
import im.lianliao.app.entity.FindPayPwd;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FindPayPwdFourFragment extends BaseFragment {

    @BindView(R.id.pwdView)
    PwdViewWithBorder pwdView;
    private ForgetPayPwActivity mFindPayPwActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFindPayPwActivity = (ForgetPayPwActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_find_pay_pwd_four;
    }

    @Override
    public void initView() {
        pwdView.setInputFinishListener(password -> {
            // All three values are read when input finishes, so they are whatever the earlier
            // steps last stored in the activity.
            String firstPwd = mFindPayPwActivity.getNewPayPw();
            String idCard = mFindPayPwActivity.getIdCard();
            String code = mFindPayPwActivity.getVerifyCode();
            if (firstPwd.equals(password)) {
                RequestNetForUpdate(code,idCard, firstPwd) ;
            } else {
                InputMethodUtil.hideSoftInput(mContext, pwdView);
                ToastUtil.warn("两次输入的密码不一致，请重新输入");
                ((FindPayPwdThreeFragment) mFindPayPwActivity.mFragments.get(2)).pwdView.setPassWord("");
                // This box is cleared together with the third-step one, which mFragments must hold
                // at index 2, so both entries start empty after the step back.
                pwdView.setPassWord("");
                mFindPayPwActivity.prePage();
            }
        });
    }

    /**
     * The arguments come in the order code, idCard, password, matching the call site; each one
     * goes into the map under its own key.
     */
    private void RequestNetForUpdate(String code , String idCard, String firstPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("authenticationNo", idCard);
        params.put("code", code);
        params.put("paypassword", firstPwd);
        // When offline, the keyboard is hidden and a warning shown; no request is made.
        if (NetUtil.isConnected(mActivity)) {
            RetrofitUtils.getInstance().getSecureService()
                    .findPayPasswordNew(TokenUtils.getAuthenHeader(), params)
                    .enqueue(new StringCallBack<FindPayPwd>() {
                        @Override
                        public void onResponse(Call<FindPayPwd> call, Response<FindPayPwd> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 200) {
                                    InputMethodUtil.hideSoftInput(mContext, pwdView);
                                    ToastUtil.warn("修改成功");
                                    mFindPayPwActivity.finish();
                                } else {
                                    // A server rejection shows its message and keeps the user on
                                    // this page with the entry still in place.
                                    InputMethodUtil.hideSoftInput(mContext, pwdView);
                                    ToastUtil.warn(response.body().getMsg());
                                }
                            }
                        }
                    });
        } else {
            InputMethodUtil.hideSoftInput(mContext, pwdView);
            ToastUtil.warn("网络连接失败，请稍后重试");
        }
    }

}
