/*
 * Rows are inflated from the single layout id given to the constructor, and binding passes
 * mData.get(position) to the subclass's setData. A null list counts as zero rows. mContext is set
 * only once the first holder is created.
 */
package im.lianliao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter for one row layout; subclasses fill each row in setData.
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<CommonBaseViewHolder> {

    /**
     * Null until onCreateViewHolder runs, so subclasses can rely on it only inside setData.
     */
    protected Context mContext;
    protected List<T> mData;
    private final int layoutId;

    public CommonBaseAdapter(List<T> mData, int layoutId) {
        this.mData = mData;
        this.layoutId = layoutId;
    }

    public abstract void setData(CommonBaseViewHolder holder, T item);

    @NonNull
    @Override
    public CommonBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new CommonBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBaseViewHolder holder, int position) {
        // Reads the list passed to the constructor directly, so changes to it need a notify call,
        // and it must hold at least position + 1 items.
        setData(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
