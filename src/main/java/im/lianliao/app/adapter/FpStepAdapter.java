package im.lianliao.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the pay password recovery steps, in the order of the activity's list.
 */
public class FpStepAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public FpStepAdapter(List<Fragment> fragments, FragmentManager fm) {
        // Only the current page is resumed, so a step's onResume runs each time it is shown.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list is stored as is, so its order is the step order.
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Asked only when no fragment is attached yet for the position, so each step keeps its
        // original index.
        return mFragments.get(position);
    }
}
