/*
 * Shows the bordered pay-password input. When input finishes with a non-empty value, it stores
 * that value in the host activity and moves on.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.widget.payview.PwdViewWithBorder;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ForgetPayPwActivity;

/**
 * First entry of the new pay password; the value is handed to the activity for the confirm page.
 */
public class FindPayPwdThreeFragment extends BaseFragment {
    @BindView(R.id.pwdView)
    PwdViewWithBorder pwdView;
    private ForgetPayPwActivity mFindPayPwActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes ForgetPayPwActivity is the host; any other host throws
        // ClassCastException here.
        mFindPayPwActivity = (ForgetPayPwActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_find_pay_pwd_three;
    }

    @Override
    public void initView() {
        pwdView.setFocusable(true);
        pwdView.setInputFinishListener(password -> {
            // An empty value is ignored, so the page stays until a password is actually entered.
            if (password.length() > 0) {
                mFindPayPwActivity.setNewPayPw(password);
                mFindPayPwActivity.nextPage();
            }
        });
    }
}
