/*
 * Gives BaseFragment the fragment_wei_mo_qzone layout; initView adds nothing more.
 */
package im.lianliao.app.fragment.weimo;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;

public class WeiMoQZoneFragment extends BaseFragment {
	
   @Override
	public int getLayoutRes() {
		return R.layout.fragment_wei_mo_qzone;
	}
	@Override
	public void initView() {

	}
}
