/*
 * Pages a ViewPager through the fragments in ForgetLoginPwActivity's mFragments list, reading the
 * list on every call for both the count and the page. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the page on screen reaches the resumed state; the others stop at started.
 */
package im.lianliao.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import im.lianliao.app.activity.secure.ForgetLoginPwActivity;

public class ForLoStepAdapter extends FragmentPagerAdapter {
    private ForgetLoginPwActivity mForgetLoginActivity;

    public ForLoStepAdapter(ForgetLoginPwActivity forgetLoginActivity, FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mForgetLoginActivity = forgetLoginActivity;
    }

    @Override
    public int getCount() {
        return this.mForgetLoginActivity.mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.mForgetLoginActivity.mFragments.get(position);
    }
}
