package im.lianliao.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import im.lianliao.app.activity.secure.ForgetLoginPwActivity;

/**
 * Pages are the fragments held by the activity's list, read again on every call.
 */
public class ForLoStepAdapter extends FragmentPagerAdapter {
    private ForgetLoginPwActivity mChangeLoginActivity;

    public ForLoStepAdapter(ForgetLoginPwActivity editProfileActivity, FragmentManager fm) {
        // Only the current page is resumed; the pages beside it stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mChangeLoginActivity = editProfileActivity;
    }

    @Override
    public int getCount() {
        return this.mChangeLoginActivity.mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.mChangeLoginActivity.mFragments.get(position);
    }
}
