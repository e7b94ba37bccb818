/*
 * Final page of the change-login-password flow; its done button closes the host
 * ChangeLoginPwdActivity, ending the whole flow rather than only this page.
 */
package im.lianliao.app.fragment.secure.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ChangeLoginPwdActivity;

public class ChangeLoginPwdThreeFragment extends BaseFragment {


    private ChangeLoginPwdActivity mChangeLoginPwdActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeLoginPwdActivity= (ChangeLoginPwdActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_login_pwd_three;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.btn_done_setting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done_setting:
                // Finishes the activity, not just the fragment, so the user leaves every step at
                // once.
                mChangeLoginPwdActivity.finish();
                break;
        }
    }
}
