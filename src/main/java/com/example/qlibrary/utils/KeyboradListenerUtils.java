/*
 * Watches decor view layouts and clears the given field's focus when the keyboard goes from shown
 * to hidden.
 */
package com.example.qlibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

/**
 * 监听软键盘的弹出和收起：键盘收起时让输入框失去焦点（光标随之消失）。
 */
public class KeyboradListenerUtils {

    public static void keyboradListener(Activity activity, EditText editText) {
        View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda carry the previous state from one layout to the
        // next.
        boolean[] keyboardShown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = root.getHeight();
            // A visible bottom more than a quarter of the height above the root's bottom counts as
            // shown: height 2000 and r.bottom 1200 give 800 > 500.
            boolean shown = height - r.bottom > height / 4;
            if (keyboardShown[0] && !shown) {
                editText.clearFocus();
            }
            keyboardShown[0] = shown;
        });
    }
}
