/*
 * Shows one help question and its answer. Both texts are set directly in init and are not taken
 * from the launching intent. The back button leaves through the swipe-back helper.
 */
package im.lianliao.app.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class HelpDetailActivity extends BaseActivity {
    private String content;
    private String title;
    @BindView(R.id.title_detail_help)
    TextView detailTitle;
    @BindView(R.id.content_detail_help)
    TextView detailContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent();
        title = "性别填错问题";
        detailTitle.setText(title);
        detailContent.setText("在我的界面中，点击实名认证，使用本人居民身份证进行实名认证，系统会自动更改与身份证上的性别一致。");
    }

    /**
     * Takes no View parameter because only tv_back is bound to it, and the binding class calls it
     * with no argument.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
