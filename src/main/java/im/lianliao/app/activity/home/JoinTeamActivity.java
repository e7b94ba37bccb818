package im.lianliao.app.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class JoinTeamActivity extends BaseActivity {
    /**
     * Intent extra key under which start() stores the group id; init() never reads it back.
     */
    private static final String JTGOURPID="group_id";
    @BindView(R.id.team_img)
    ImageView teamImg;
    @BindView(R.id.team_in_name)
    TextView teamInName;
    @BindView(R.id.team_in_id)
    TextView teamInId;
    @Override
    public int getContentViewId() {
        return R.layout.activity_join_team;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes a repeat launch reuse an instance already on top instead of
     * stacking a second one.
     */
    public static void start(Context context,String groupId){
        Intent intent = new Intent();
        intent.setClass(context,JoinTeamActivity.class);
        intent.putExtra(JTGOURPID, groupId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.request_in_team})
    public void onViewClicked(View view) {
        // Only the back button is handled; a click on request_in_team reaches this switch and
        // falls through with no effect.
        switch (view.getId()){
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
        }
    }
}
