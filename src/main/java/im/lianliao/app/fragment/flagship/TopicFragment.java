/*
 * Gives BaseFragment the fragment_topic layout resource; initView is empty, so no view setup
 * happens here.
 */
package im.lianliao.app.fragment.flagship;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;

public class TopicFragment extends BaseFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initView() {

    }
}
