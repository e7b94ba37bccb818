/*
 * Runs a three-page login password change inside a ViewPager. init fills the fragment list and
 * hands it to a StepAdapter, then opens the first page, and nextPage moves forward one page at a
 * time. The old password entered on one page is kept on the activity so another page can read it
 * through getOldPasswd.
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
import im.lianliao.app.adapter.StepAdapter;
import im.lianliao.app.fragment.secure.login.ChangeLoginPwdOneFragment;
import im.lianliao.app.fragment.secure.login.ChangeLoginPwdThreeFragment;
import im.lianliao.app.fragment.secure.login.ChangeLoginPwdTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class ChangeLoginPwdActivity extends BaseActivity {

    @BindView(R.id.nvp)
    ViewPager mVP;

    public List<Fragment> mFragments;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        mFragments.add(new ChangeLoginPwdOneFragment());
        mFragments.add(new ChangeLoginPwdTwoFragment());
        mFragments.add(new ChangeLoginPwdThreeFragment());
        mVP.setAdapter(new StepAdapter(mFragments, getSupportFragmentManager()));
        // false skips the scroll animation, so the screen opens directly on index 0, the first
        // step.
        mVP.setCurrentItem(0, false);
    }

    @OnClick({R.id.tv_back})
    public void onBack(View v) {
        mSwipeBackHelper.backward();
    }

    /**
     * Null until setOldPasswd is called, and kept only in memory for the life of this activity.
     */
    private String oldPasswd;

    public String getOldPasswd() {
        return oldPasswd;
    }

    public void setOldPasswd(String oldPasswd) {
        this.oldPasswd = oldPasswd;
    }


    public void nextPage() {
        // There is no upper bound check. From the last page (index 2), next is 3, which ViewPager
        // clamps back to 2, so the call leaves the page unchanged.
        int next = mVP.getCurrentItem() + 1;
        mVP.setCurrentItem(next, false);
    }
}
