// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which no registry serves here: a
// RecyclerView whose adapter is wrapped with a refresh header, the added header views and a
// loading footer. onRefresh runs on refresh(); onLoadMore runs when a scroll stops at the end of
// the list while loading more is enabled. No pull gesture.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = -1000;
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_HEADER_BASE = -2000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final RefreshHeaderView mRefreshHeader;
    private final LoadingFooterView mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private int mLimitNumberToCallLoadMore = 1;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeaderView(context);
        mFootView = new LoadingFooterView(context);
    }

    public RefreshHeaderView getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public LoadingFooterView getDefaultFootView() {
        return mFootView;
    }

    /** Kept for the caller; the stand-in draws one plain spinner for every style. */
    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    /** Kept for the caller; the stand-in draws one plain spinner for every style. */
    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    /** The arrow drawn beside the refresh text. */
    public void setArrowImageView(int resId) {
        mRefreshHeader.mText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.show(null);
        }
    }

    /** Load more starts when the last visible row is within this many rows of the end. */
    public void setLimitNumberToCallLoadMore(int limit) {
        mLimitNumberToCallLoadMore = limit;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeAllHeaderView() {
        mHeaderViews.clear();
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the refresh header and calls onRefresh. */
    public void refresh() {
        if (mLoadingListener != null && !mRefreshing) {
            mRefreshing = true;
            mRefreshHeader.setRefreshing(true);
            mLoadingListener.onRefresh();
        }
    }

    /** Hides the refresh header; the list starts again, so loading more is allowed again. */
    public void refreshComplete() {
        mRefreshing = false;
        mRefreshHeader.setRefreshing(false);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        mFootView.show(mNoMore ? mFootView.mNoMoreHint : null);
    }

    /** With true, the footer shows the no-more hint and onLoadMore is not called again. */
    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
        mFootView.show(noMore && mLoadingMoreEnabled ? mFootView.mNoMoreHint : null);
    }

    /** Drops the listener and the header views. */
    public void destroy() {
        mLoadingListener = null;
        removeAllHeaderView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.release();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mWrapAdapter == null
                || !mLoadingMoreEnabled || mRefreshing || mLoadingMore || mNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Grid layouts pass this check because GridLayoutManager extends LinearLayoutManager. A
        // StaggeredGridLayoutManager never triggers onLoadMore here, unlike the library, which
        // also finds the last visible row in staggered grids.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last != NO_POSITION && last >= mWrapAdapter.getItemCount() - 1 - mLimitNumberToCallLoadMore) {
            mLoadingMore = true;
            mFootView.show(mFootView.mLoadingHint);
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The row above the headers that shows while a refresh runs. */
    public static class RefreshHeaderView extends LinearLayout {
        private final LinearLayout mContent;
        private final TextView mText;
        private boolean mRefreshTimeVisible;
        private long mLastRefreshTime;

        public RefreshHeaderView(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mContent = new LinearLayout(context);
            mContent.setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            mContent.setPadding(padding, padding, padding, padding);
            mContent.addView(new ProgressBar(context));
            mText = new TextView(context);
            mText.setGravity(Gravity.CENTER);
            mContent.addView(mText);
            mContent.setVisibility(GONE);
            addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /** Whether the header also shows when the list was last refreshed. */
        public void setRefreshTimeVisible(boolean visible) {
            mRefreshTimeVisible = visible;
        }

        void setRefreshing(boolean refreshing) {
            if (refreshing) {
                String text = "正在刷新...";
                if (mRefreshTimeVisible && mLastRefreshTime > 0) {
                    text += "\n上次更新时间: " + DateFormat.format("MM-dd HH:mm", mLastRefreshTime);
                }
                mText.setText(text);
            } else {
                mLastRefreshTime = System.currentTimeMillis();
            }
            mContent.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    /** The row below the items: the loading hint while loading more, the no-more hint at the end. */
    public static class LoadingFooterView extends LinearLayout {
        private final TextView mText;
        private String mLoadingHint = "正在加载...";
        private String mNoMoreHint = "没有更多了";

        public LoadingFooterView(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mText = new TextView(context);
            mText.setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            mText.setPadding(padding, padding, padding, padding);
            mText.setVisibility(GONE);
            addView(mText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void setLoadingHint(String hint) {
            mLoadingHint = hint;
        }

        public void setNoMoreHint(String hint) {
            mNoMoreHint = hint;
        }

        /** Shows the text, or nothing with null. */
        void show(String text) {
            mText.setText(text);
            mText.setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    /** Puts the refresh header, the header views and the footer around the caller's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mAdapter;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        /** Rows before the caller's first item: the refresh header and the header views. */
        private int offset() {
            return 1 + mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            // The footer row is always counted here, so with loading more disabled it stays in the
            // list as a row whose text is hidden. The library leaves the footer out of the item
            // count when loading more is off.
            return offset() + mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mAdapter.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                fixed = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                fixed = mFootView;
            } else if (viewType <= TYPE_HEADER_BASE && TYPE_HEADER_BASE - viewType < mHeaderViews.size()) {
                fixed = mHeaderViews.get(TYPE_HEADER_BASE - viewType);
            }
            if (fixed == null) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            ViewHolder holder = new ViewHolder(fixed) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int inner = position - offset();
            if (inner >= 0 && inner < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, inner);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            int type = holder.getItemViewType();
            if (type != TYPE_REFRESH_HEADER && type != TYPE_FOOTER && type > TYPE_HEADER_BASE) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }
}
