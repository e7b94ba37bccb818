/*
 * Third step of changing the pay password: the user repeats the new password, which is compared
 * with the one ChangePayTwoFragment stored in ChangePayActivity. On a match, the old and new
 * passwords are sent to changePayPwd as a parameter map. On success a flag is saved and the
 * activity finishes. On a mismatch, both the second-step box and this one are emptied and the
 * activity steps back, so the user enters the new password twice again. Connectivity is checked
 * before the request; HTTP failures and server rejections each show a warning and keep the user on
 * this page.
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
import im.lianliao.app.activity.secure.ChangePayActivity;
import im.lianliao.app.entity.ChangePayPwd;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePayThreeFragment extends BaseFragment {

    @BindView(R.id.pwdView)
    PwdViewWithBorder pwdView;
    private ChangePayActivity mChangePayActivity;
    private String firstPwd;
    private String oldPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangePayActivity = (ChangePayActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_pay_three;
    }

    @Override
    public void initView() {
        pwdView.setInputFinishListener(password -> {
            // Both values are read when input finishes, so they reflect whatever steps one and two
            // last stored in the activity.
            firstPwd = mChangePayActivity.getNewPw();
            oldPwd = mChangePayActivity.getOldPw();
            if (firstPwd.equals(password)) {
                RequestNetForChange(firstPwd, oldPwd);
            } else {
                InputMethodUtil.hideSoftInput(mContext, pwdView);
                ToastUtil.warn("两次输入的密码不一致，请重新输入");
                // Steps back, then clears the second-step box as well as this one. mFragments must
                // hold ChangePayTwoFragment at index 1, otherwise the cast throws.
                mChangePayActivity.prePage();
                ((ChangePayTwoFragment) mChangePayActivity.mFragments.get(1)).pwdView.setPassWord("");
                pwdView.setPassWord("");
            }
        });
    }

    private void RequestNetForChange(String firstPwd, String oldPwd) {
        Map<String, Object> params = new HashMap<>();
        // These key names are sent as they stand in the request map.
        params.put("newpayPassword", firstPwd);
        params.put("oldpayPassword", oldPwd);
        // When offline, only a warning is shown; no call is made and the keyboard stays up.
        if (NetUtil.isConnected(mActivity)) {
            RetrofitUtils.getInstance().getSecureService()
                    .changePayPwd(TokenUtils.getAuthenHeader(), params)
                    .enqueue(new StringCallBack<ChangePayPwd>() {
                        @Override
                        public void onResponse(Call<ChangePayPwd> call, Response<ChangePayPwd> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 200) {
                                    InputMethodUtil.hideSoftInput(mContext, pwdView);
                                    ToastUtil.warn("修改成功");
                                    // Writes 1 under key pay_pwd in the user_info store before the
                                    // activity closes.
                                    SPUtils.putIntValue("user_info", "pay_pwd", 1);
                                    mChangePayActivity.finish();
                                } else {
                                    // A server rejection shows its message but leaves both boxes
                                    // and the current page as they are.
                                    InputMethodUtil.hideSoftInput(mContext, pwdView);
                                    ToastUtil.warn(response.body().getMsg());
                                }
                            } else {
                                InputMethodUtil.hideSoftInput(mContext, pwdView);
                                ToastUtil.warn("网络连接失败，请检测网络后重试");
                            }
                        }
                    });
        } else {
            ToastUtil.warn("网络连接失败，请稍后重试");
        }
    }


}
