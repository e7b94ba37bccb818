/*
 * Adapts a list to a RecyclerView. The row count is the list size. onCreateViewHolder inflates the
 * layout for the view type into a holder, and onBindViewHolder passes the item, its position and
 * whether the list is moving to the subclass's convert. The one layout given to the constructor
 * serves every view type unless getLayoutResId is overridden. The holder class is found by
 * reflection on the generic superclass: a subclass that fixes K to a BaseViewHolder subtype gets
 * that type, and one that leaves K open gets BaseViewHolder.
 */
package im.lianliao.app.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.lianliao.app.common.ui.recyclerview.holder.BaseViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row is inflated from the layout, wrapped in the holder
 * type K (built through its (View) constructor) and filled by convert.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected final Context mContext;
    protected final RecyclerView mRecyclerView;
    protected final int mLayoutResId;
    protected List<T> mData;

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.mRecyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.mLayoutResId = layoutResId;
        // A null list is replaced by an empty one, so getItemCount and getData never meet null.
        this.mData = data == null ? new ArrayList<>() : data;
    }

    /** Fills the row of the item; isScrolling tells whether the list is moving. */
    protected abstract void convert(K helper, T item, int position, boolean isScrolling);

    public List<T> getData() {
        // Returns the list the adapter reads, not a copy.
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Any scroll state other than idle, such as dragging or settling, counts as scrolling.
        convert(holder, mData.get(position), position, mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }

    protected int getLayoutResId(int viewType) {
        return mLayoutResId;
    }

    /** Builds the holder type named by the subclass's type arguments, or a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        Type type = getClass().getGenericSuperclass();
        // Walks up from the runtime class's superclass to the first parameterized one; for a class
        // extending BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>, the first step
        // already has type arguments.
        while (type != null) {
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    // The last type argument that is a BaseViewHolder class wins; type variables
                    // are not Class objects and are skipped.
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        holderClass = (Class<?>) argument;
                    }
                }
                // Only the first parameterized superclass is read, even when none of its arguments
                // matched.
                break;
            }
            // A superclass with no type arguments is a Class, so the cast holds; reaching Object
            // yields null and ends the loop.
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            // getConstructor finds only public constructors, so the holder type needs a public one
            // that takes a View.
            return (K) holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A missing or failing constructor surfaces as an unchecked exception when the row is
            // created.
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }
}
