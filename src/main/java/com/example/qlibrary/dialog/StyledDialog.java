/*
 * Builds platform AlertDialogs for alerts with up to three buttons and for a bottom-anchored item
 * list. The alert variants share build, which adds a button only when its text is non-empty and
 * applies the cancel flags through setFlags. The public methods then differ in whether they dim
 * the background, recolor the buttons, or return the dialog unshown. Item and button clicks go to
 * the caller's listener, which is not null-checked.
 */
package com.example.qlibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 提示框与底部列表弹窗。按钮文字为空的按钮不显示；第一个按钮回调 onFirst，第二个回调 onSecond，
 * 第三个按钮只关闭弹窗。
 */
public class StyledDialog {

    /**
     * 从底部弹出的列表，点击条目回调 listener 后关闭，底部是取消按钮。
     */
    public static Dialog showBottomItemDialog(Context context, List<String> items, String cancelText,
                                              boolean cancelable, boolean outsideTouchable,
                                              MyItemDialogListener listener) {
        // The click lambda reads the clicked text from this same array, so text and position
        // always match the shown row.
        String[] texts = items.toArray(new String[0]);
        // The cancel button has a null handler, so it only dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(texts, (d, which) -> listener.onItemClick(texts[which], which))
                .setNegativeButton(cancelText, null)
                .create();
        setFlags(dialog, cancelable, outsideTouchable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        // Set after show, since the window receives its default size when shown; this stretches
        // the sheet to full width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 最多三个按钮的提示框。dimBehind 为 false 时背后的界面不变暗。
     */
    public static Dialog showAlert(Activity activity, String title, String msg, String firstText,
                                   String secondText, String thirdText, boolean cancelable,
                                   boolean outsideTouchable, MyDialogListener listener, boolean dimBehind) {
        AlertDialog dialog = build(activity, title, msg, firstText, secondText, thirdText,
                cancelable, outsideTouchable, listener);
        // Clearing FLAG_DIM_BEHIND before show leaves the screen behind undimmed.
        if (!dimBehind) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        return dialog;
    }

    /**
     * 与 showAlert 相同，useColor 为 true 时按钮文字用 colorRes 这个颜色。
     */
    public static Dialog showOneBtn(boolean useColor, int colorRes, Activity activity, String title,
                                    String msg, String firstText, String secondText, String thirdText,
                                    boolean cancelable, boolean outsideTouchable, MyDialogListener listener) {
        AlertDialog dialog = build(activity, title, msg, firstText, secondText, thirdText,
                cancelable, outsideTouchable, listener);
        // Buttons are created during show, so recoloring must follow it.
        dialog.show();
        if (useColor) {
            int color = ContextCompat.getColor(activity, colorRes);
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setTextColor(color);
                }
            }
        }
        return dialog;
    }

    /**
     * 两个按钮的提示框，只创建不显示，由调用方 show()。
     */
    public static Dialog showTwoBtnDialog(Activity activity, String title, String msg, String firstText,
                                          String secondText, boolean cancelable, boolean outsideTouchable,
                                          MyDialogListener listener) {
        // Passes null as the third text, so build adds no neutral button; the flags are set but
        // showing is left to the caller.
        return build(activity, title, msg, firstText, secondText, null, cancelable, outsideTouchable, listener);
    }

    private static AlertDialog build(Context context, String title, String msg, String firstText,
                                     String secondText, String thirdText, boolean cancelable,
                                     boolean outsideTouchable, MyDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg);
        // TextUtils.isEmpty treats null and "" alike, so either leaves that button out: firstText
        // "OK" with secondText null gives only a positive button.
        if (!TextUtils.isEmpty(firstText)) {
            builder.setPositiveButton(firstText, (d, which) -> listener.onFirst(d));
        }
        if (!TextUtils.isEmpty(secondText)) {
            builder.setNegativeButton(secondText, (d, which) -> listener.onSecond(d));
        }
        if (!TextUtils.isEmpty(thirdText)) {
            // With a null listener this button only dismisses and never reaches MyDialogListener.
            builder.setNeutralButton(thirdText, null);
        }
        AlertDialog dialog = builder.create();
        setFlags(dialog, cancelable, outsideTouchable);
        return dialog;
    }

    /**
     * Shared by both dialog kinds and called before show on every path here.
     */
    private static void setFlags(Dialog dialog, boolean cancelable, boolean outsideTouchable) {
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so it goes first.
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setCancelable(cancelable);
    }
}
