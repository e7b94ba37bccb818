/*
 * Second step of changing the pay password: when the box reports a finished entry, the activity
 * moves to the confirmation page and stores the entry as the new password, which the third step
 * compares against.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.widget.payview.PwdViewWithBorder;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ChangePayActivity;

public class ChangePayTwoFragment extends BaseFragment {

    @BindView(R.id.pwdView)
    public PwdViewWithBorder pwdView;
    private ChangePayActivity mChangePayActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangePayActivity = (ChangePayActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_pay_two;
    }

    @Override
    public void initView() {
        pwdView.setInputFinishListener(
                password -> {
                    mChangePayActivity.nextPage();
                    mChangePayActivity.setNewPw(password);
                });
    }

}
