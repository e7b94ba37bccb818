/*
 * Drives a three-step pay password change in a ViewPager backed by a CPStepAdapter over the
 * fragments built in init. Pages move one step at a time through nextPage and prePage, both
 * without animation. The old and new passwords are kept on the activity behind public getters and
 * setters so the steps can hand values to each other. onResume and onDestroy only call through to
 * the base class.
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
import im.lianliao.app.fragment.secure.pay.ChangePayOneFragment;
import im.lianliao.app.fragment.secure.pay.ChangePayThreeFragment;
import im.lianliao.app.fragment.secure.pay.ChangePayTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class ChangePayActivity extends BaseActivity {
    @BindView(R.id.nvp)
    ViewPager mVP;

    public List<Fragment> mFragments;
    private String oldPw;   // 原密码
    private String newPw;   // 新密码

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A new list is created on every init call, replacing any earlier one.
        mFragments = new ArrayList<>();
        mFragments.add(new ChangePayOneFragment());
        mFragments.add(new ChangePayTwoFragment());
        mFragments.add(new ChangePayThreeFragment());
        mVP.setAdapter(new CPStepAdapter(mFragments, getSupportFragmentManager()));
        mVP.setCurrentItem(0, false);
    }

    @OnClick({R.id.tv_back})
    public void onBack(View v) {
        mSwipeBackHelper.backward();
    }

    public void nextPage() {
        // Past the last page (index 2) the target becomes 3, which ViewPager clamps back to 2, so
        // nothing moves.
        int next = mVP.getCurrentItem() + 1;
        mVP.setCurrentItem(next, false);
    }

    public void prePage() {
        // On the first page pre becomes -1, which ViewPager clamps to 0, so the first page stays
        // shown.
        int pre = mVP.getCurrentItem() - 1;
        mVP.setCurrentItem(pre, false);
    }

    public String getOldPw() {
        return oldPw;
    }

    public void setOldPw(String oldPw) {
        this.oldPw = oldPw;
    }

    public String getNewPw() {
        return newPw;
    }

    public void setNewPw(String newPw) {
        this.newPw = newPw;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
