/*
 * Shows a two-tab money detail screen: a cash page and a deposit page in a pager whose tab labels
 * come from titles. Both withdraw controls open DepositActivity, and the back control steps back
 * through the swipe-back helper. init sets the adapter before binding the tab layout, because
 * setViewPager reads the page count and titles from that adapter.
 */
package im.lianliao.app.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.example.qlibrary.tablayout.SlidingTabLayout;

import im.lianliao.app.R;
import im.lianliao.app.fragment.money.DetailCashFragment;
import im.lianliao.app.fragment.money.DetailDepositFragment;
import im.lianliao.app.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailActivity extends BaseActivity {

    /**
     * Tab labels in page order. getCount and getPageTitle read this array, so it must stay as long
     * as the fragments list built in init, or getItem would index past that list.
     */
    private String[] titles = {"零钱", "保证金明细"};
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.Money_viewPager)
    NoScrollViewPager moneyViewPager;
    @BindView(R.id.tiqu_momey)
    ImageView withdrawIcon;
    @BindView(R.id.tixian)
    TextView mWithdraw;

    @Override
    public int getContentViewId() {
        return R.layout.activity_money_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DetailCashFragment());
        fragments.add(new DetailDepositFragment());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other page stays started.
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
        tabLayout.setViewPager(moneyViewPager);

        // The icon and the text share one action: both open DepositActivity.
        withdrawIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepositActivity.start(MoneyDetailActivity.this);
            }
        });
        mWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepositActivity.start(MoneyDetailActivity.this);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * Callers must pass an Activity context, or the cast throws ClassCastException after the
     * activity has already been started.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MoneyDetailActivity.class);
        context.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }
}
