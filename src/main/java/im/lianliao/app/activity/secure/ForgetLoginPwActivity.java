/*
 * Hosts the three-page forgotten login password flow in a ViewPager. init first builds the
 * fragment list, then attaches a ForLoStepAdapter that receives the activity itself instead of the
 * list, then opens page 0. The old password and the verification code are kept on the activity
 * with public accessors, so a value entered on one page is available to later ones. nextPage
 * advances one page without animation.
 */
package im.lianliao.app.activity.secure;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;
import im.lianliao.app.adapter.ForLoStepAdapter;
import im.lianliao.app.fragment.secure.login.FindLoginPwdOneFragment;
import im.lianliao.app.fragment.secure.login.FindLoginPwdThreeFragment;
import im.lianliao.app.fragment.secure.login.FindLoginPwdTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class ForgetLoginPwActivity extends BaseActivity {
    @BindView(R.id.nvp)
    ViewPager mVP;

    public List<Fragment> mFragments;

    private String oldPw;
    private String verifyCode;

    public String getOldPw() {
        return oldPw;
    }

    public void setOldPw(String oldPw) {
        this.oldPw = oldPw;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_login_pw;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs before the adapter is created so that mFragments is already filled when the
        // adapter, which holds this activity, is attached.
        initFragments();
        mVP.setAdapter(new ForLoStepAdapter(this, getSupportFragmentManager()));
        // The one-argument form animates only if the pager has already been laid out, unlike the
        // explicit false used in nextPage.
        mVP.setCurrentItem(0);
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(new FindLoginPwdOneFragment());
        mFragments.add(new FindLoginPwdTwoFragment());
        mFragments.add(new FindLoginPwdThreeFragment());
    }

    @OnClick({R.id.iv_back})
    public void onBack(View view) {
        mSwipeBackHelper.backward();
    }

    public void nextPage() {
        // From the last page (index 2), next is 3, which ViewPager clamps back to 2, so the page
        // does not change.
        int next = mVP.getCurrentItem() + 1;
        mVP.setCurrentItem(next, false);
    }

}
