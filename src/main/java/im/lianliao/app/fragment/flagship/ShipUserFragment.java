/*
 * Gives BaseFragment the fragment_ship_user layout resource; initView is empty, so no view setup
 * happens here.
 */
package im.lianliao.app.fragment.flagship;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;

public class ShipUserFragment extends BaseFragment {


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ship_user;
    }

    @Override
    public void initView() {

    }

}
