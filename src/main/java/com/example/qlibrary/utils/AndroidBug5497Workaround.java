/*
 * Listens to global layouts of the content root's first child. While a soft keyboard covers part
 * of the screen it sets that child's height to the visible area, and it restores MATCH_PARENT once
 * the keyboard is gone. The layout listener holds the instance, so assistActivity does not need to
 * keep a reference.
 */
package com.example.qlibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式状态栏时 adjustResize 不起作用（Android issue 5497）：软键盘弹出时把内容的高度缩到
 * 可见区域，收起时恢复。
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    /**
     * The last visible bottom edge handled; starting at 0 means the first layout always runs the
     * resize check.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            new AndroidBug5497Workaround(content.getChildAt(0));
        }
    }

    private AndroidBug5497Workaround(View childOfContent) {
        mChildOfContent = childOfContent;
        mLayoutParams = childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != mUsableHeightPrevious) {
            int fullHeight = mChildOfContent.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeightNow;
            // A gap of more than a quarter of the root height counts as a keyboard. Example: root
            // 2000, visible bottom 1200, gap 800 > 500, so the height becomes 1200; a 100px gap
            // stays MATCH_PARENT.
            if (keyboardHeight > fullHeight / 4) {
                mLayoutParams.height = fullHeight - keyboardHeight;
            } else {
                mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
