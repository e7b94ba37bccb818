/*
 * Shows the emergency contact layout and routes clicks through one switch. Back leaves through the
 * swipe-back helper, the contract link opens ContractActivity, and the confirm button shows a
 * toast.
 */
package im.lianliao.app.activity.secure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;

import im.lianliao.app.R;
import im.lianliao.app.activity.home.ContractActivity;

@Deprecated
public class EmergencyActivity extends BaseActivity {
    @BindView(R.id.contract_tip_1)
    TextView contractTip1;

    @BindView(R.id.contract_tip_2)
    TextView contractTip2;

    @Override
    public int getContentViewId() {
        return R.layout.activity_emergency;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * The two emergency contact rows have no case in the switch, so clicks on them are bound but
     * do nothing.
     */
    @OnClick({R.id.iv_back, R.id.emergency_contract_one, R.id.emergency_contract_two,
            R.id.jump_contract, R.id.btn_land})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.jump_contract:
                // A plain explicit Intent with no extras. This activity is not finished, so it
                // stays on the back stack under the contract screen.
                startActivity(new Intent(this, ContractActivity.class));
                break;
            case R.id.btn_land:
                // Only a toast is shown here. This method stores no setting and calls no service.
                ToastUtil.warn("设置成功");
                break;
        }
    }
}
