/*
 * Shows the flagship store as four swipeable tabs: init builds one fragment per tab, hands them to
 * a FragmentPagerAdapter that returns them by position, and links the TabLayout to the ViewPager
 * so the tabs take their text from the titles array. The back text leaves through the swipe-back
 * helper.
 */
package im.lianliao.app.activity.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import im.lianliao.app.R;
import im.lianliao.app.fragment.flagship.AlbumFragment;
import im.lianliao.app.fragment.flagship.MerchantFragment;
import im.lianliao.app.fragment.flagship.ShipUserFragment;
import im.lianliao.app.fragment.flagship.TopicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 旗舰店
 */
public class FlagShipActivity extends BaseActivity {


    @BindView(R.id.color_ship_tt)
    TabLayout colorShipTt;
    @BindView(R.id.ship_vp)
    ViewPager shipVp;
    /**
     * Titles and fragments are matched by index, so both must stay the same length and order; an
     * extra fragment with no title would overflow the array in getPageTitle.
     */
    private String[] titles = {"用户", "商家", "话题", "专辑"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_flag_ship;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fragments.add(new ShipUserFragment());
        fragments.add(new MerchantFragment());
        fragments.add(new TopicFragment());
        fragments.add(new AlbumFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state; neighbouring pages are kept at started.
        shipVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in init; the adapter asks for an item only when the
                // fragment manager has no fragment for that position yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        // Must come after setAdapter, because the tabs are built from the adapter's count and page
        // titles.
        colorShipTt.setupWithViewPager(shipVp);


    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
