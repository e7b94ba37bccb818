/*
 * Picks each message's view type lazily. The first time a view holder class is seen, it gets the
 * next index, and that index is registered with the shared nim_message_item layout, so types are
 * numbered in order of first appearance. convert builds the matching holder by reflection once per
 * item view, keeps it in the view's tag and hands binding to it. append adds live messages at the
 * end.
 */
package im.lianliao.app.session.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.session.viewholder.MsgViewHolderBase;
import im.lianliao.app.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import im.lianliao.app.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the chat screen. Each message is shown by the view holder registered with
 * NimUIKit for its attachment type; each view holder class is a view type of its own.
 */
class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    /**
     * The index in this list is the view type, so entries must never be removed or reordered while
     * the adapter lives.
     */
    private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();
    private OnMessageLongClickListener longClickListener;

    /** A long press on a message's bubble. */
    interface OnMessageLongClickListener {
        void onLongClick(IMMessage message);
    }

    MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
    }

    @Override
    protected int getViewType(IMMessage message) {
        Class<? extends MsgViewHolderBase> holderClass = NimUIKit.getMsgItemViewHolder(message);
        // For example, the first text message registers type 0, the first red packet message type
        // 1, and each later text message finds index 0 again.
        int viewType = holderClasses.indexOf(holderClass);
        if (viewType < 0) {
            holderClasses.add(holderClass);
            viewType = holderClasses.size() - 1;
            addItemType(viewType, R.layout.nim_message_item);
        }
        return viewType;
    }

    @Override
    protected void convert(BaseViewHolder holder, IMMessage message, int position, boolean isScrolling) {
        // The view type fixes the holder class, so a recycled item view's cached holder always
        // matches the message type bound to it.
        MsgViewHolderBase msgViewHolder = (MsgViewHolderBase) holder.itemView.getTag();
        if (msgViewHolder == null) {
            Class<? extends MsgViewHolderBase> holderClass = holderClasses.get(holder.getItemViewType());
            try {
                // Each registered holder class needs a public constructor taking
                // BaseMultiItemFetchLoadAdapter. Without one, binding fails with an
                // IllegalStateException that wraps the reflection error.
                msgViewHolder = holderClass.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
            holder.itemView.setTag(msgViewHolder);
        }
        msgViewHolder.convert(holder, message, position, isScrolling);
        // The listener is replaced on every bind so that a recycled view reports its current
        // message. Returning true consumes the long press even when no listener is set.
        holder.itemView.findViewById(R.id.nim_message_content).setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onLongClick(message);
            }
            return true;
        });
    }

    void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        longClickListener = listener;
    }

    /** Adds the message at the end unless the list holds it already (same uuid). */
    boolean append(IMMessage message) {
        // A linear scan by uuid, so each append costs one comparison per listed message.
        for (IMMessage m : mData) {
            if (m.getUuid().equals(message.getUuid())) {
                return false;
            }
        }
        mData.add(message);
        // Only the new last position is notified, so rows already on screen are not rebound.
        notifyItemInserted(mData.size() - 1);
        return true;
    }
}
