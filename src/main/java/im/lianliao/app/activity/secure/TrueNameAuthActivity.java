/*
 * Lets the user submit a real name and ID number for verification, or view an earlier verified
 * result in a locked form. init reads an int extra. When the extra is 2, the fields are filled
 * from stored user_info values and disabled; any other value leaves them editable, with a
 * ColorFilterTextWatcher on each field tied to the auth button. Pressing the button trims both
 * fields and, if neither is empty, sends them with the auth header. A 200 reply stores the
 * returned name and number plus user_auth 2, then switches the screen to the same locked state.
 */
package im.lianliao.app.activity.secure;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.R;
import im.lianliao.app.entity.Authen;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.spanable.ColorFilterTextWatcher;
import im.lianliao.app.utils.TokenUtils;

import retrofit2.Call;
import retrofit2.Response;

public class TrueNameAuthActivity extends BaseActivity {
    @BindView(R.id.true_name)
    EditText trueName;

    @BindView(R.id.true_num)
    EditText trueNum;

    @BindView(R.id.btn_auth)
    TextView btnAuth;

    @BindView(R.id.card_type_tip)
    TextView tvCardType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ture_name_auth;
    }

    /**
     * Holds the "trains_author" extra, and stays 0 when there is no intent.
     */
    private int flag;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent, which, like -1 and 1, leaves the form
            // editable.
            flag = getIntent().getIntExtra("trains_author", 0);
        }
        setAuthorStats(flag);
        // Both watchers get the same button, so edits in either field reach it.
        trueName.addTextChangedListener(new ColorFilterTextWatcher(this, btnAuth));
        trueNum.addTextChangedListener(new ColorFilterTextWatcher(this, btnAuth));

    }

    // 状态为2时显示已保存的认证信息且不可编辑
    private void setAuthorStats(int flag) {
        switch (flag) {
            case -1:
                break;
            case 0:
                break;
            case 1:
                break;
            case 2:
                changeColor();
                break;
            default:
                break;
        }

    }

    private void changeColor() {
        // Reads the values that the success branch of sendDataToNet saves, under the same
        // user_info keys.
        String name = SPUtils.getStringValue("user_info", "user_auth_name", "");
        String num = SPUtils.getStringValue("user_info", "user_auth_no", "");
        // The values are shown through DataUtil's hide helpers rather than as stored.
        trueName.setText(DataUtil.hideChineseName(name));
        trueNum.setText(DataUtil.hideIdCard(num));
        // Disabling the fields, greying them and hiding the button together stop any further edit
        // or submission from this screen.
        trueNum.setEnabled(false);
        trueName.setEnabled(false);
        trueName.setTextColor(getResources().getColor(R.color._BFBEBE));
        trueNum.setTextColor(getResources().getColor(R.color._BFBEBE));
        tvCardType.setTextColor(getResources().getColor(R.color._BFBEBE));
        btnAuth.setVisibility(View.GONE);
    }


    private void sendDataToNet() {
        String sTrueName = trueName.getText().toString().trim();
        String sTrueNum = trueNum.getText().toString().trim();
        // Empty input, including input that is only whitespace before trimming, returns without a
        // message or a request.
        if (sTrueName.equals("") || sTrueNum.equals("")) {
            return;
        }
        // enqueue runs the call asynchronously, so this method returns before any reply and
        // onResponse arrives later.
        RetrofitUtils.getInstance().getSecureService().
                authent(TokenUtils.getAuthenHeader(), sTrueName, sTrueNum).enqueue(new StringCallBack<Authen>() {
            @Override
            public void onResponse(Call<Authen> call, Response<Authen> response) {
                // A missing body is treated as a network failure and reported to the user as one.
                if (response.body() == null) {
                    ToastUtil.warn("网络连接失败，请检测网络后重试");
                    return;
                }
                if (response.body().getCode() == 200) {
                    ToastUtil.warn("认证成功");
                    Authen.DataBean authen = response.body().getData();
                    // 实名认证
                    SPUtils.putStringValue("user_info", "user_auth_name", authen.getAuthenticationName());
                    SPUtils.putStringValue("user_info", "user_auth_no", authen.getAuthenticationNo());

                    // 2 is the value setAuthorStats treats as already verified, so passing this
                    // stored status as the extra would open the locked view.
                    SPUtils.putIntValue("user_info", "user_auth", 2);
                    // Locks the form at once, reading back the values just stored.
                    changeColor();
                } else {
                    // Any other code shows the server message and leaves the form editable for
                    // another try.
                    ToastUtil.warn(response.body().getMsg());
                }
            }
        });


    }

    @OnClick({R.id.btn_auth, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.btn_auth:
                sendDataToNet();
                break;
            default:
                break;
        }
    }
}
