/*
 * Adapts a list of BlindDate.DataBean items to a RecyclerView through BaseQuickAdapter. The
 * constructor passes the view, row layout id and list straight to BaseQuickAdapter, and rows bind
 * through BindDataViewHolder.
 */
package im.lianliao.app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import im.lianliao.app.common.ui.recyclerview.adapter.BaseQuickAdapter;
import im.lianliao.app.entity.BlindDate;

import java.util.List;

public class NewBindDataAdapter extends BaseQuickAdapter<BlindDate.DataBean, BindDataViewHolder> {

    public NewBindDataAdapter(RecyclerView recyclerView, int layoutResId, List<BlindDate.DataBean> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void convert(BindDataViewHolder helper, BlindDate.DataBean item, int position, boolean isScrolling) {

    }


}
