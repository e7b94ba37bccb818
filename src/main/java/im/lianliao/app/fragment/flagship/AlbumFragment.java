/*
 * Gives BaseFragment the fragment_album layout resource; initView is empty, so no view setup
 * happens here.
 */
package im.lianliao.app.fragment.flagship;

import com.dl.common.base.BaseFragment;

import im.lianliao.app.R;

public class AlbumFragment extends BaseFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_album;
    }

    @Override
    public void initView() {

    }
}
