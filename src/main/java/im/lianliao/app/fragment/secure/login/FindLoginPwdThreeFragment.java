/*
 * Last page of password recovery; its done button finishes ForgetLoginPwActivity, closing the
 * whole flow.
 */
package im.lianliao.app.fragment.secure.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ForgetLoginPwActivity;

public class FindLoginPwdThreeFragment extends BaseFragment {

    private ForgetLoginPwActivity mForgetLoginPwActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mForgetLoginPwActivity= (ForgetLoginPwActivity) getActivity();
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_find_login_pwd_three;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.done_find)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done_find:
               // Uses the activity cast in onCreate; that cast throws if the host is any other
               // activity.
               mForgetLoginPwActivity.finish();
                break;
        }
    }
}
