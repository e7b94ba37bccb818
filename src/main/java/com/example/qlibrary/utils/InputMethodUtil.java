/*
 * Hides the soft keyboard, and decides from a touch's screen position whether a focused input
 * field was tapped outside.
 */
package com.example.qlibrary.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtil {

    /**
     * 收起 editText 弹出的软键盘。
     */
    public static void closeKeybord(EditText editText, Context context) {
        hideSoftInput(context, editText);
    }

    /**
     * 收起 view 所在窗口的软键盘。
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing without an InputMethodManager or a view; the window token picks the window
        // whose keyboard is hidden.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 当前焦点是输入框且这次按下落在输入框外时返回 true，表示应当收起键盘。
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Any view that is not an EditText, null included, returns false.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Raw touch coordinates are screen-based, matching getLocationOnScreen, and the edges
        // count as inside. Example: a field at (100, 400) sized 300×80 and a tap at (50, 420) give
        // false here, so the method returns true.
        boolean inside = x >= location[0] && x <= location[0] + v.getWidth()
                && y >= location[1] && y <= location[1] + v.getHeight();
        return !inside;
    }
}
