/*
 * Declares the screen's layout through getContentViewId and does no further setup, since init is
 * empty.
 */
package im.lianliao.app.activity.secure;

import android.os.Bundle;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class AltPaypwActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_alt_paypw;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

}
