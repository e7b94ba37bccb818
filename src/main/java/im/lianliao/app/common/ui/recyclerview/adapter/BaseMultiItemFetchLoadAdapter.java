package im.lianliao.app.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import im.lianliao.app.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A quick adapter whose items have several view types, each with its own row layout.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final Map<Integer, Integer> layouts = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        // Layout 0 is never used; each view type's layout comes from addItemType.
        super(recyclerView, 0, data);
    }

    /** The view type of the item. */
    protected abstract int getViewType(T item);

    protected void addItemType(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every type getViewType returns must be registered through addItemType. An unregistered
        // one has no entry, and unboxing it throws NullPointerException.
        return layouts.get(viewType);
    }
}
