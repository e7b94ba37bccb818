/*
 * Checks the ID number typed by the user against the secure service. When the server answers with
 * code 200, it stores the number in the host ForgetPayPwActivity and advances the page. The
 * activity is cached in onCreate and used later from the request callback. Clicking check_id_card
 * starts the check through onViewClicked. Empty input and a missing connection both end with a
 * warning toast and send no request.
 */
package im.lianliao.app.fragment.secure.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.InputMethodUtil;
import com.example.qlibrary.utils.NetUtil;
import com.example.qlibrary.utils.StringUtils;

import im.lianliao.app.R;
import im.lianliao.app.activity.secure.ForgetPayPwActivity;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Second step of recovering the pay password: the ID number of the real-name check is verified
 * and handed to the activity.
 */
public class FindPayPwdTwoFragment extends BaseFragment {

    @BindView(R.id.true_num)
    EditText edIdCard;
    @BindView(R.id.check_id_card)
    Button btnNext;

    private ForgetPayPwActivity mFindPayPwActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFindPayPwActivity = (ForgetPayPwActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_find_pay_pwd_two;
    }

    @Override
    public void initView() {
        // The watcher is given the activity and the next button and is notified of every edit to
        // the ID field.
        edIdCard.addTextChangedListener(new ColorFilterTextWatcher(mActivity, btnNext));
    }

    @OnClick(R.id.check_id_card)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_id_card:
                checkIdCard();
                break;
        }
    }

    private void checkIdCard() {
        // The value is captured as final at click time, so the number stored on success is the one
        // that was sent, even if the field changes meanwhile.
        final String idCard = edIdCard.getText().toString().trim();
        if (StringUtils.isEmpty(idCard)) {
            ToastUtil.warn("请输入身份证号");
            return;
        }
        // When offline, the same message as a request failure is shown without sending anything,
        // so the user sees one wording for both cases.
        if (NetUtil.isConnected(mActivity)) {
            RetrofitUtils.getInstance().getSecureService().checkIdCard(TokenUtils.getAuthenHeader(), idCard).enqueue(new StringCallBack<Code>() {
                @Override
                public void onResponse(Call<Code> call, Response<Code> response) {
                    // Only a 2xx HTTP reply is handled; any other status ends with no toast. The
                    // keyboard is hidden before the server code is examined, so it closes on both
                    // success and error messages.
                    if (response.isSuccessful()) {
                        InputMethodUtil.hideSoftInput(mContext, edIdCard);
                        if (response.body().getCode() == 200) {
                            mFindPayPwActivity.setIdCard(idCard);
                            mFindPayPwActivity.nextPage();
                        } else {
                            ToastUtil.warn(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Code> call, Throwable t) {
                    ToastUtil.warn("网络连接失败，请稍后重试");
                }
            });
        } else {
            ToastUtil.warn("网络连接失败，请稍后重试");
        }
    }
}
