/*
 * Wraps a row view in the shared BaseViewHolder, adding no fields or behaviour.
 */
package im.lianliao.app.adapter;

import android.view.View;

import im.lianliao.app.common.ui.recyclerview.holder.BaseViewHolder;

public class BindDataViewHolder extends BaseViewHolder {

    public BindDataViewHolder(View itemView) {
        super(itemView);
    }

}
