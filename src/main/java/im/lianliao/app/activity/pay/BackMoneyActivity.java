/*
 * Hosts two pages in a swipe-disabled pager: return to balance through BackToCashFragment and
 * return to bank card through BankCardFragment, with a sliding tab strip tied to the pager. The
 * adapter takes its page count and titles from the titles array and its pages from a list built in
 * init. start opens the screen with the swipe-back forward animation, and the back text leaves the
 * same way.
 */
package im.lianliao.app.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.example.qlibrary.tablayout.SlidingTabLayout;

import im.lianliao.app.R;
import im.lianliao.app.fragment.money.BackToCashFragment;
import im.lianliao.app.fragment.money.BankCardFragment;
import im.lianliao.app.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 退保页面（退保到余额 / 退保到银行卡）
 */
public class BackMoneyActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Order and length must match the fragments list: getCount uses this array's length while
     * getItem indexes the list, so a third title without a third fragment would fail in getItem.
     */
    private String[] titles = {"退保到余额", "退保到银行卡"};
    @BindView(R.id.return_viewPager)
    NoScrollViewPager moneyViewPager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_return_money;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BackToCashFragment());
        fragments.add(new BankCardFragment());

        // Each fragment instance is created once per init and captured by the adapter;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves off-screen pages started but not resumed.
        moneyViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Runs after setAdapter so the strip can take its tab count and titles from the pager's
        // adapter.
        tabLayout.setViewPager(moneyViewPager);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BackMoneyActivity.class);
        context.startActivity(intent);
        // The cast requires an Activity context for the forward animation.
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
