/*
 * Gives BaseFragment the fragment_merchant layout resource; initView is empty, so no view setup
 * happens here.
 */
package im.lianliao.app.fragment.flagship;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;

public class MerchantFragment extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_merchant;
    }

    @Override
    public void initView() {

    }

}
