/*
 * Draws a row of equal-width text segments inside a 1dp rounded border and keeps the selected
 * index in mCurrentTab. setTabData rebuilds the segments and reapplies the selection. Clicks go
 * through setCurrentTab and then notify OnTabSelectListener, while direct setCurrentTab calls
 * restyle without notifying.
 */
package com.example.qlibrary.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qlibrary.tablayout.listener.OnTabSelectListener;

/**
 * 分段选择条：一排等宽的标签，选中的一段填充主题色。点击回调 {@link OnTabSelectListener}，
 * {@link #setCurrentTab(int)} 只改变选中状态，不回调。
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int COLOR = Color.parseColor("#1678FF");

    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), COLOR);
        border.setCornerRadius(dp(4));
        setBackground(border);
        // The 1dp padding matches the stroke width, so filled segments sit inside the border
        // instead of covering it.
        setPadding(dp(1), dp(1), dp(1), dp(1));
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(16), dp(4), dp(16), dp(4));
            final int position = i;
            tab.setOnClickListener(v -> {
                // A click on the segment already selected only reports onTabReselect. Any other
                // segment is selected first, so the listener already sees the new mCurrentTab.
                if (position == mCurrentTab) {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the previous selection when it still fits: with mCurrentTab 3 and two titles it
        // becomes min(3, 1) = 1, and with no titles it becomes 0.
        setCurrentTab(Math.min(mCurrentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * There is no bounds check: a position outside the children leaves every segment unselected
     * but is still stored. Each child is cast to TextView, which holds for the segments setTabData
     * creates.
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : COLOR);
            tab.setBackgroundColor(selected ? COLOR : Color.TRANSPARENT);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
