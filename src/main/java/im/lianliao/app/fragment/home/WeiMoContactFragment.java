/*
 * Sets up a two-page contacts screen in which a SegmentTabLayout switches an UnScrollViewPager.
 * The pager holds ContactFirstFragment and ContactTwoFragment through ContactAdapter. Selecting a
 * tab switches pages without animation, and each resume puts both the pager and the tab back on
 * the first entry. The QR buttons open QrCodeActivity or CaptureActivity, and a scan returned with
 * request code 1 goes to TokenUtils.handleQrCode.
 */
package im.lianliao.app.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.tablayout.SegmentTabLayout;
import com.example.qlibrary.tablayout.listener.OnTabSelectListener;
import com.nanchen.scanner.module.CaptureActivity;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.QrCodeActivity;
import im.lianliao.app.adapter.ContactAdapter;
import im.lianliao.app.fragment.contact.ContactFirstFragment;
import im.lianliao.app.fragment.contact.ContactTwoFragment;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.UnScrollViewPager;

import java.util.ArrayList;

public class WeiMoContactFragment extends BaseFragment {
    /*自定义的tablayout*/
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout;
    @BindView(R.id.changePage)
    UnScrollViewPager changePage;
    private String[] mTitles = {"通讯录", "动态"};
    /**
     * Filled in setViewData in the same order as mTitles, so a tab's index equals its page's
     * index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView() {

        setViewData();
    }

    private void setViewData() {
        tabLayout.setTabData(mTitles);
        mFragments.add(new ContactFirstFragment());
        mFragments.add(new ContactTwoFragment());
        // The child fragment manager keeps both pages nested inside this fragment.
        ContactAdapter adapter = new ContactAdapter(getChildFragmentManager(), mFragments);
        changePage.setAdapter(adapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without a scroll animation.
                changePage.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    @OnClick({R.id.goto_qrcode, R.id.goto_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //生成二维码
            case R.id.goto_qrcode:
                QrCodeActivity.start(mActivity, 0, TokenUtils.getSymbol(), TokenUtils.getUserId());
                break;
            //扫描二维码
            case R.id.goto_scan:
                // Request code 1 ties this launch to the check in onActivityResult.
                startActivityForResult(new Intent(mActivity, CaptureActivity.class), 1);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans return silently; a RESULT_OK with no Intent shows a failure toast
        // instead.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            if (data != null) {
                TokenUtils.handleQrCode(data, mActivity);


            } else {
                ToastUtil.warn("扫描失败");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pager and tab are reset together; moving only one would leave the highlighted segment
        // and the page shown out of step.
        changePage.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
    }
}
