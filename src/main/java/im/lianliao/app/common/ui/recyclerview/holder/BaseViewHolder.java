package im.lianliao.app.common.ui.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of the app's quick adapters; subclasses need a public (View) constructor.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * BaseQuickAdapter finds this constructor by its (View) signature, so subclasses must keep one
     * public.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
