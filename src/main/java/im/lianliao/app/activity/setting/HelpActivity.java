package im.lianliao.app.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

/**
 * Help menu. Only the back row and the first item do anything. The other cases are handled with no
 * action.
 */
public class HelpActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_help;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * The ids in the annotation are raw numbers. They have to match the R.id values in the switch
     * below, or those clicks never reach this method.
     */
    @OnClick({2131297495, 2131297178, 2131297181, 2131297180, 2131297177, 2131297176, 2131297179, 2131297184,
            2131297188, 2131297187, 2131297183, 2131297182, 2131297186, 2131297185})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
                // Unlike the other screens, this one closes with finish(), not the swipe-back
                // helper, so no back animation runs.
                finish();
                break;
            case R.id.rl_help_one:
                intent = new Intent(HelpActivity.this, HelpDetailActivity.class);
                // HelpDetailActivity does not read this title extra. It always shows its own fixed
                // text.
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
