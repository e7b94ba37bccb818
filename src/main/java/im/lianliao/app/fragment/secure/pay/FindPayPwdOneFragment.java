package im.lianliao.app.fragment.secure.pay;

import im.lianliao.app.activity.secure.ForgetPayPwActivity;

/**
 * First step of recovering the pay password: the same SMS code step as setting it, but the code
 * goes to the activity, which sends it with the ID number and new password.
 */
public class FindPayPwdOneFragment extends SetPayOneFragment {

    @Override
    protected void onCodeChecked(String verifyCode) {
        ForgetPayPwActivity forgetPayPwActivity = (ForgetPayPwActivity) getActivity();
        forgetPayPwActivity.setVerifyCode(verifyCode);
        forgetPayPwActivity.nextPage();
    }
}
