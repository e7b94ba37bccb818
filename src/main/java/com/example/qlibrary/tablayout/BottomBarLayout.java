/*
 * Turns the child views declared in XML into bottom tabs kept in step with a ViewPager. After
 * inflation, onFinishInflate wraps each child in a FrameLayout cell with a hidden red badge,
 * storing tab and badge at the same index in mItems and mBadges. Clicking a tab selects it and
 * jumps the pager. Page changes made in the pager reach onPageSelected, and both paths go through
 * setSelectedItem. setUnread later fills a badge by that same index.
 */
package com.example.qlibrary.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏。布局里的每个直接子 View 是一个标签（例如带 drawableTop 的 TextView，图标和文字用
 * selector 区分选中状态），第 i 个标签对应 ViewPager 的第 i 页。选中的标签 setSelected(true)；
 * 每个标签右上角有一个未读数角标，由 {@link #setUnread(int, int)} 设置。
 */
public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Original tab views and their badges; index i in both lists is tab i and pager page i. Both
     * lists are filled only in onFinishInflate, which runs only for an inflated layout, so a bar
     * built in code has no tabs.
     */
    private final List<View> mItems = new ArrayList<>();
    private final List<TextView> mBadges = new ArrayList<>();
    private ViewPager mViewPager;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are copied out before removeAllViews so each can be re-added inside its cell.
        // Each item's own layout params are reused for its cell, so weights or sizes set in XML
        // apply to the cell.
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            children.add(getChildAt(i));
        }
        removeAllViews();
        // Each tab is wrapped in a cell that also holds its badge.
        for (int i = 0; i < children.size(); i++) {
            View item = children.get(i);
            ViewGroup.LayoutParams params = item.getLayoutParams();
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView badge = createBadge();
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The badge starts at top centre and is pushed 24dp right and 2dp down, so it sits
            // over the upper right of a centred icon.
            badgeParams.leftMargin = dp(24);
            badgeParams.topMargin = dp(2);
            cell.addView(badge, badgeParams);
            addView(cell, params);
            final int position = i;
            // position is a final copy of i, so each listener keeps its own index.
            item.setOnClickListener(v -> onItemClick(position));
            mItems.add(item);
            mBadges.add(badge);
        }
        // The first tab starts selected; setViewPager later replaces this with the pager's current
        // page.
        setSelectedItem(0);
    }

    private TextView createBadge() {
        TextView badge = new TextView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        badge.setBackground(background);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setMinHeight(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.setVisibility(GONE);
        return badge;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Removing before adding keeps repeated calls with the same pager from registering this
        // bar twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        setSelectedItem(viewPager.getCurrentItem());
    }

    /**
     * 第 position 个标签的未读数：0 及以下隐藏角标，超过 99 显示 "99+"。
     */
    public void setUnread(int position, int unreadCount) {
        // Out-of-range positions are ignored. Example: 150 shows "99+", 7 shows "7", and 0 or -3
        // hides the badge.
        if (position < 0 || position >= mBadges.size()) {
            return;
        }
        TextView badge = mBadges.get(position);
        if (unreadCount <= 0) {
            badge.setVisibility(GONE);
        } else {
            badge.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            badge.setVisibility(VISIBLE);
        }
    }

    private void onItemClick(int position) {
        setSelectedItem(position);
        if (mViewPager != null) {
            // The jump has no scroll animation; the pager then calls onPageSelected, which applies
            // the same selection again.
            mViewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Every tab is deselected except position, so a position outside 0..size-1 leaves none
     * selected.
     */
    private void setSelectedItem(int position) {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest pixel: at density 2.75, dp(24) =
        // round(66.0) = 66.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
