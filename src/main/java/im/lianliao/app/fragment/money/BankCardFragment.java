/*
 * Shows the bank card layout and does no setup, since initView is empty.
 */
package im.lianliao.app.fragment.money;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;

public class BankCardFragment extends BaseFragment{
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bank_card;
    }

    @Override
    public void initView() {

    }
}
