/*
 * Lists help topics and reacts to taps on their rows through a single click handler bound to all
 * of the row ids. Back closes the screen with finish() rather than the swipe-back helper used by
 * the other setting screens. The account-problems row opens HelpDetailActivity and passes the
 * topic title in the "help_detail_title" extra.
 */
package im.lianliao.app.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class HelpActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_help;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_back, R.id.rl_help_one, R.id.rl_help_two, R.id.rl_help_three, R.id.rl_help_four, R.id.rl_help_five, R.id.rl_help_six, R.id.rl_help_two_one,
            R.id.rl_help_two_two, R.id.rl_help_two_three, R.id.rl_help_two_four, R.id.rl_help_two_five, R.id.rl_help_two_six, R.id.rl_help_two_seven})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_help_one:
                // A new Intent is built for each tap, so extras from one topic cannot carry over
                // to another.
                intent = new Intent(HelpActivity.this, HelpDetailActivity.class);
                intent.putExtra("help_detail_title", "账号问题");
                HelpActivity.this.startActivity(intent);
                break;
            case R.id.rl_help_two:

                break;
            case R.id.rl_help_two_one:

                break;

            case R.id.rl_help_two_four:

                break;
            case R.id.rl_help_two_five:

                break;
            case R.id.rl_help_three:

                break;
            case R.id.rl_help_four:

                break;
            case R.id.rl_help_five:

                break;
            case R.id.rl_help_six:

                break;

        }
    }
}
