/*
 * A page that only inflates its layout; init does no setup and no clicks are handled.
 */
package im.lianliao.app.activity.home;

import android.os.Bundle;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class NewFriendActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}
