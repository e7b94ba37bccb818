/*
 * Supplies the update-login-password layout through getContentViewId and leaves init empty, so the
 * screen only shows that layout.
 */
package im.lianliao.app.activity.secure;

import android.os.Bundle;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

@Deprecated
public class ChangeLoginPwActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_login_pw;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

}
