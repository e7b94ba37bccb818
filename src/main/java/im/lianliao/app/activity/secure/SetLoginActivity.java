/*
 * Builds three step fragments into a ViewPager through a StepAdapter and opens the first one
 * without animation. firstPasswd is held on the activity and exposed through public accessors, so
 * a value set by one step can be read back by another. nextPage and prePage move one page in
 * either direction.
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
import im.lianliao.app.fragment.secure.login.SetLoginPwdOneFragment;
import im.lianliao.app.fragment.secure.login.SetLoginPwdThreeFragment;
import im.lianliao.app.fragment.secure.login.SetLoginPwdTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the login password in three steps sharing the first password entry through this activity.
 */
public class SetLoginActivity extends BaseActivity {

    @BindView(R.id.nvp)
    ViewPager mVP;

    public List<Fragment> mFragments;

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        mFragments.add(new SetLoginPwdOneFragment());
        mFragments.add(new SetLoginPwdTwoFragment());
        mFragments.add(new SetLoginPwdThreeFragment());
        mVP.setAdapter(new StepAdapter(mFragments, getSupportFragmentManager()));
        // false skips scrolling, so the flow opens directly on step one.
        mVP.setCurrentItem(0, false);
    }

    @OnClick({R.id.tv_back})
    public void onBack(View v) {
        mSwipeBackHelper.backward();
    }

    /**
     * Null until setFirstPasswd runs, and lives only as long as this activity.
     */
    private String firstPasswd;

    public String getFirstPasswd() {
        return firstPasswd;
    }

    public void setFirstPasswd(String firstPasswd) {
        this.firstPasswd = firstPasswd;
    }

    public void nextPage() {
        int next = mVP.getCurrentItem() + 1;
        // From index 2, next is 3, and ViewPager clamps it back to 2.
        mVP.setCurrentItem(next, false);
    }

    public void prePage() {
        int pre = mVP.getCurrentItem() - 1;
        // From index 0, pre is -1, and ViewPager clamps it to 0.
        mVP.setCurrentItem(pre, false);
    }
}
