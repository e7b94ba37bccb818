/*
 * The activity is cached in onCreate and finished when the done button is clicked; the page sets
 * nothing up in initView.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.SetPayActivity;

/**
 * Final page of setting the pay password; its only job is to close the host activity.
 */
public class SetPayFourFragment extends BaseFragment {

    private SetPayActivity mSetPayActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes a SetPayActivity host and throws for any other activity.
        mSetPayActivity = (SetPayActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_set_pay_four;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.btn_done_setting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done_setting:
                // Finishing the host ends the whole flow, not just this page.
                mSetPayActivity.finish();
                break;
        }
    }
}
