/*
 * Edits a name passed in the "user_name" extra and returns it under the same key with RESULT_OK
 * when Save is tapped. The delete button only empties the field and keeps the screen open, and
 * back returns no result.
 */
package im.lianliao.app.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class ChangeNameActivity extends BaseActivity {
    @BindView(R.id.info)
    EditText info;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            String nick_name = intent.getStringExtra("user_name");
            // A missing extra leaves the field empty rather than failing.
            info.setText(nick_name);
        }
    }

    @OnClick({R.id.save, R.id.iv_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                Intent i = new Intent();
                // The text goes back as typed, with no trimming or check, so an empty name can be
                // returned.
                i.putExtra("user_name", info.getText().toString());
                setResult(RESULT_OK, i);
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_delete:
                info.setText("");
                break;
        }
    }
}
