/*
 * Group list screen with three tabs: init creates one fragment per tab, a FragmentPagerAdapter
 * serves them to the ViewPager, and the TabLayout takes its tabs and labels from that adapter.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import im.lianliao.app.R;
import im.lianliao.app.fragment.team.AdaminTeamFragment;
import im.lianliao.app.fragment.team.AllTeamFragment;
import im.lianliao.app.fragment.team.OwerTeamFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群聊：全部 / 我创建的 / 我管理的
 */
public class TeamViewActivity extends BaseActivity {

    @BindView(R.id.team_tab)
    TabLayout teamTab;
    @BindView(R.id.team_vp)
    ViewPager teamVp;
    /**
     * Titles line up by index with the fragments added in init.
     */
    private String[] titles = {"全部群聊", "我创建的", "我管理的"};
    /**
     * Filled once in init; the adapter reads both its count and its pages from it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TeamViewActivity.class));
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_team_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fragments.add(new AllTeamFragment());
        fragments.add(new OwerTeamFragment());
        fragments.add(new AdaminTeamFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page's fragment reaches
        // RESUMED; off-screen pages stay at STARTED.
        teamVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance created in init rather than a new one per call.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes titles directly, so more fragments than the three titles would throw
                // ArrayIndexOutOfBoundsException.
                return titles[position];
            }
        });
        // Builds one tab per adapter page, labelled by getPageTitle, and keeps tab selection and
        // paging in step.
        teamTab.setupWithViewPager(teamVp);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
