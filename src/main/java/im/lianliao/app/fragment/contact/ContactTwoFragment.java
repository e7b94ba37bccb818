/*
 * initView is empty, so nothing is bound, loaded or listened to; the page is just whatever
 * fragment_contact_two draws.
 */
package im.lianliao.app.fragment.contact;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;

/**
 * 动态：only supplies its layout, like WeiMoQZoneFragment.
 */
public class ContactTwoFragment extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contact_two;
    }

    @Override
    public void initView() {

    }
}
