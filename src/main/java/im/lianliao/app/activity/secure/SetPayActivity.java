/*
 * Builds four step fragments into a ViewPager through a CPStepAdapter, the same adapter type the
 * pay password change uses, and shows the first step without animation. A code string and the
 * first password entry are stored on the activity behind public accessors, so later steps can read
 * what an earlier one set. nextPage and prePage move one step at a time.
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
import im.lianliao.app.adapter.CPStepAdapter;
import im.lianliao.app.fragment.secure.pay.SetPayFourFragment;
import im.lianliao.app.fragment.secure.pay.SetPayOneFragment;
import im.lianliao.app.fragment.secure.pay.SetPayThreeFragment;
import im.lianliao.app.fragment.secure.pay.SetPayTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the pay password in four steps, keeping the code and first password entry across steps.
 */
public class SetPayActivity extends BaseActivity {

    @BindView(R.id.nvp)
    ViewPager mVP;

    public List<Fragment> mFragments;
    private String firstPw;
    private String newPw;

    /**
     * Null until setCode is called.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        mFragments.add(new SetPayOneFragment());
        mFragments.add(new SetPayTwoFragment());
        mFragments.add(new SetPayThreeFragment());
        mFragments.add(new SetPayFourFragment());
        mVP.setAdapter(new CPStepAdapter(mFragments, getSupportFragmentManager()));
        mVP.setCurrentItem(0, false);
    }

    @OnClick({R.id.tv_back})
    public void onBack(View v) {
        mSwipeBackHelper.backward();
    }

    public void nextPage() {
        // With four pages the last index is 3. There next becomes 4, and ViewPager clamps it to 3.
        int next = mVP.getCurrentItem() + 1;
        mVP.setCurrentItem(next, false);
    }

    public void prePage() {
        // At index 0 pre is -1, which ViewPager clamps to 0.
        int pre = mVP.getCurrentItem() - 1;
        mVP.setCurrentItem(pre, false);
    }

    public String getFirstPw() {
        return firstPw;
    }

    public void setFirstPw(String firstPw) {
        this.firstPw = firstPw;
    }

}
