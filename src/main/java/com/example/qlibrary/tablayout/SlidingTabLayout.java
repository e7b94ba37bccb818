/*
 * Builds one equal-width text tab per ViewPager page and paints an underline that follows the
 * pager's scroll. setViewPager creates the tabs from the adapter and subscribes to page changes.
 * onPageScrolled stores the page and fraction that onDraw uses to place the line, and
 * onPageSelected recolours the tabs. Tabs are built only in setViewPager, so a change in page
 * count or titles needs another call.
 */
package com.example.qlibrary.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的标签栏：每页一个等宽标签，文字取自适配器的 getPageTitle，选中的标签文字变色，
 * 下方的指示线随翻页移动；点击标签翻到对应页。
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.parseColor("#1678FF");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * The page at the left of the current scroll, and how far (0 to 1) it has moved toward the
     * next page, as onPageScrolled reports them.
     */
    private int mScrollPosition;
    private float mScrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout with no background skips onDraw unless this is cleared, and then the
        // indicator would never be painted.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Removing before adding keeps a repeated call from registering the listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs; onDraw then skips the indicator because
        // mScrollPosition is not below getChildCount().
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(8), dp(10), dp(8), dp(10));
            final int position = i;
            // The one-argument setCurrentItem scrolls smoothly, so the indicator slides across
            // through onPageScrolled.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mScrollPosition = viewPager.getCurrentItem();
        mScrollOffset = 0;
        updateTabs(mScrollPosition);
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == selected);
            tab.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when there are no tabs or the page index is past the last tab.
        if (mScrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(mScrollPosition);
        // Both edges move by the tab width times the offset, which relies on every tab having the
        // same width. Example: width 200, position 1, offset 0.5 gives left 300 and right 500; the
        // quarter-width inset of 50 draws a 2dp bar from 350 to 450 along the bottom.
        float left = tab.getLeft() + tab.getWidth() * mScrollOffset;
        float right = tab.getRight() + tab.getWidth() * mScrollOffset;
        float inset = tab.getWidth() / 4f;
        canvas.drawRect(left + inset, getHeight() - dp(2), right - inset, getHeight(), mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Text colours change only when a page becomes selected, while the line moves
        // continuously.
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
