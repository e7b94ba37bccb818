/*
 * Hosts a two-page pager for topping up either the balance, through ChargeToCashFragment, or the
 * deposit, through ChargeToDepositFragment, with a sliding tab strip attached to it. Titles and
 * page count come from the titles array, while the pages come from the list built in init, so both
 * must stay in the same order. start opens the screen with the swipe-back forward animation, and
 * the back text returns through the swipe-back helper.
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
import im.lianliao.app.fragment.money.ChargeToCashFragment;
import im.lianliao.app.fragment.money.ChargeToDepositFragment;
import im.lianliao.app.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ChargePayActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Index 0 titles ChargeToCashFragment and index 1 titles ChargeToDepositFragment; the length
     * also sets getCount, so it may not exceed the fragments list.
     */
    private String[] titles = {"充值到余额", "充值到保证金"};
    @BindView(R.id.charge_viewPager)
    NoScrollViewPager moneyViewPager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ChargeToCashFragment());
        fragments.add(new ChargeToDepositFragment());

        // Only the visible page is resumed under this behavior; the other page stays started. Both
        // fragments are created once here and reused for the pager's lifetime.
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
        // Attached after the adapter is set, because the strip reads the page count and titles
        // from that adapter.
        tabLayout.setViewPager(moneyViewPager);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ChargePayActivity.class);
        context.startActivity(intent);
        // Requires an Activity context, since the forward animation is played on it.
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
