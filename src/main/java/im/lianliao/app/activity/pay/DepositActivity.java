/*
 * Hosts a two-page withdrawal pager: withdrawing to Alipay through WithdrawFragment and to a bank
 * card through BankCardFragment. A sliding tab strip takes its titles from the adapter. The
 * adapter reads its count from the titles array and its pages from the fragment list built in
 * init, so the two must line up index by index. start opens the screen with the swipe-back forward
 * animation, and the back text leaves through the helper.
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
import im.lianliao.app.fragment.money.BankCardFragment;
import im.lianliao.app.fragment.money.WithdrawFragment;
import im.lianliao.app.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DepositActivity extends BaseActivity {
    @BindView(R.id.dp_tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Index 0 labels WithdrawFragment and index 1 labels BankCardFragment; getCount returns this
     * length, so adding a title without a matching fragment breaks getItem.
     */
    private String[] titles = {"提现到支付宝", "提现到银行卡"};
    @BindView(R.id.deposit_viewPager)
    NoScrollViewPager moneyViewPager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_deposit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WithdrawFragment());
        fragments.add(new BankCardFragment());

        // Both fragments are built once per init and held by the adapter; the resume-only-current
        // behavior keeps the hidden page out of the resumed state.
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
        // Follows setAdapter because the strip builds its tabs from the adapter's count and page
        // titles.
        tabLayout.setViewPager(moneyViewPager);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, DepositActivity.class);
        context.startActivity(intent);
        // The cast means only an Activity may be passed as context.
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

}
