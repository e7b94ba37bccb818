/*
 * Edits a text value that arrives in the "user_assign" extra and hands it back to the caller under
 * the same key. init fills the field and keeps a character counter in step with it. Save returns
 * the text with RESULT_OK. Back leaves without setting a result, so the caller gets Android's
 * default RESULT_CANCELED.
 */
package im.lianliao.app.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;
import im.lianliao.app.spanable.CommonTextWatcher;

public class AssignActivity extends BaseActivity {
    @BindView(R.id.assign_et)
    EditText etAssign;
    @BindView(R.id.text_num)
    TextView tvNum;

    @Override
    public int getContentViewId() {
        return R.layout.activity_assign;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etAssign.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates up to 100 characters; the field holds at most 100.
                if (s.length() <= 100) {
                    tvNum.setText(s.length() + "/100");
                }
            }
        });
        // The watcher is attached before the text is loaded, so setText fires afterTextChanged and
        // the counter shows the loaded length at once; a missing extra leaves the field empty.
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra("user_assign");
            etAssign.setText(data);
        }
    }

    @OnClick({R.id.save, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                Intent intent = new Intent();
                // The current text is returned as it stands, with no trimming, even when it is
                // empty or unchanged.
                intent.putExtra("user_assign", etAssign.getText().toString());
                setResult(RESULT_OK, intent);
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            default:
                break;
        }
    }
}
