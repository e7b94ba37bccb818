/*
 * Hosts the four-page forgotten pay password flow in a ViewPager, using an FpStepAdapter over the
 * fragments built in init. The verification code, ID card number and new pay password gathered
 * along the way are stored on the activity behind public accessors, so one page's input can be
 * read by another. nextPage and prePage move one page at a time without animation.
 */
package im.lianliao.app.activity.secure;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;
import im.lianliao.app.adapter.FpStepAdapter;
import im.lianliao.app.fragment.secure.pay.FindPayPwdFourFragment;
import im.lianliao.app.fragment.secure.pay.FindPayPwdOneFragment;
import im.lianliao.app.fragment.secure.pay.FindPayPwdThreeFragment;
import im.lianliao.app.fragment.secure.pay.FindPayPwdTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class ForgetPayPwActivity extends BaseActivity {
    @BindView(R.id.nvp)
    ViewPager mVP;

    public List<Fragment> mFragments;

    private String verifyCode;
    /**
     * Held only in memory on the activity; nothing in this class persists it.
     */
    private String idCard;

    private String newPayPw;

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_pay_pw;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so input fields near the
        // bottom of a page stay visible instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mFragments = new ArrayList<>();

        mFragments.add(new FindPayPwdOneFragment());
        mFragments.add(new FindPayPwdTwoFragment());
        mFragments.add(new FindPayPwdThreeFragment());
        mFragments.add(new FindPayPwdFourFragment());

        mVP.setAdapter(new FpStepAdapter(mFragments, getSupportFragmentManager()));
        // The one-argument form animates only if the pager has already been laid out.
        mVP.setCurrentItem(0);
    }

    @OnClick({R.id.tv_back})
    public void onBack(View v) {
        mSwipeBackHelper.backward();
    }

    public void nextPage() {
        int next = mVP.getCurrentItem() + 1;
        // With four pages the last index is 3. There next becomes 4, and ViewPager clamps it back
        // to 3.
        mVP.setCurrentItem(next, false);
    }

    public void prePage() {
        // On page 0 pre is -1, which ViewPager clamps to 0.
        int pre = mVP.getCurrentItem() - 1;
        mVP.setCurrentItem(pre, false);
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getNewPayPw() {
        return newPayPw;
    }

    public void setNewPayPw(String newPayPw) {
        this.newPayPw = newPayPw;
    }
}
