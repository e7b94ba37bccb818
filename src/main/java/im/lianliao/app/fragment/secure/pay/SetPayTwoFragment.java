/*
 * Second step of setting the payment password: when the user finishes entering a non-empty
 * password, the fragment stores it on the hosting SetPayActivity as the first password and the
 * activity moves to the next page for confirmation. The view is emptied each time the fragment
 * resumes, so returning from the confirm step starts with a blank entry.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.widget.payview.PwdViewWithBorder;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.SetPayActivity;

public class SetPayTwoFragment extends BaseFragment {
    @BindView(R.id.pwdView)
    PwdViewWithBorder pwdView;
    private SetPayActivity mSetPayActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetPayActivity = (SetPayActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_set_pay_two;
    }

    @Override
    public void initView() {
        pwdView.setFocusable(true);
        pwdView.setInputFinishListener(password -> {
            // Empty input is ignored, and the user stays on this page.
            if (password.length() > 0) {
                mSetPayActivity.nextPage();
                mSetPayActivity.setFirstPw(password);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pwdView.setPassWord("");
    }
}
