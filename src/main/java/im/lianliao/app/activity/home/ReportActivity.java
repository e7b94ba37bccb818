/*
 * Report screen: start packs the reported party's name, account and type into the intent, init
 * reads them back, and the report button sends them with the chosen reason and typed details to
 * the server. Submission stops early, with a toast, when no reason is selected or the device is
 * offline. The screen closes only when the server answers with code 200.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.NetUtil;

import im.lianliao.app.R;
import im.lianliao.app.entity.Code;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 举报：选择原因并填写说明，提交后关闭
 */
public class ReportActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and init; changing one side alone breaks the hand-off.
     */
    private static final String REPORT_NAME = "report_name";
    private static final String REPORT_ACCOUNT = "report_account";
    private static final String REPORT_TYPE = "report_type";

    @BindView(R.id.report_name)
    TextView tvName;
    @BindView(R.id.report_reasons)
    RadioGroup rgReasons;
    @BindView(R.id.report_content)
    EditText edContent;

    private String account;
    private int type;

    /**
     * @param type 举报对象的类型，1 是用户
     */
    public static void start(Activity activity, String name, String account, int type) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(REPORT_NAME, name);
        intent.putExtra(REPORT_ACCOUNT, account);
        intent.putExtra(REPORT_TYPE, type);
        activity.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(activity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        account = intent.getStringExtra(REPORT_ACCOUNT);
        // A missing type extra falls back to 1.
        type = intent.getIntExtra(REPORT_TYPE, 1);
        tvName.setText("举报对象：" + intent.getStringExtra(REPORT_NAME));
    }

    @OnClick({R.id.tv_back, R.id.btn_report})
    public void onViewClicked(View view) {
        // One handler serves two views; the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.btn_report:
                report();
                break;
        }
    }

    private void report() {
        int checkedId = rgReasons.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when no radio button in the group is checked.
        if (checkedId == -1) {
            ToastUtil.warn("请选择举报原因");
            return;
        }
        if (!NetUtil.isConnected(this)) {
            ToastUtil.warn("网络连接失败，请稍后重试");
            return;
        }
        // The reason sent is the checked button's label text, not its id, so relabelling a button
        // changes what the server receives.
        String reason = ((RadioButton) rgReasons.findViewById(checkedId)).getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("type", type);
        map.put("reason", reason);
        // The details are trimmed and may be an empty string; only a reason is required.
        map.put("content", edContent.getText().toString().trim());
        RetrofitUtils.getInstance().getMomeyService().reportUser(TokenUtils.getAuthenHeader(), map).enqueue(new StringCallBack<Code>() {
            @Override
            public void onResponse(Call<Code> call, Response<Code> response) {
                // Non-2xx HTTP responses end here with no toast.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        ToastUtil.normal("举报成功，我们会尽快处理");
                        // The activity closes only on code 200; other codes show the server's msg
                        // and keep the form for another try.
                        finish();
                    } else {
                        ToastUtil.warn(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Code> call, Throwable t) {
                // Network or conversion failures show a generic connection message.
                ToastUtil.warn("网络连接失败，请稍后重试");
            }
        });
    }
}
