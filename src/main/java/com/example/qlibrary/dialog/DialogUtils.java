/*
 * Builds and shows platform AlertDialogs with one or two buttons, forwarding each click to a
 * listener. It also declares callback interfaces with pay, cash-pay, cancel and
 * confirm-with-password methods. Both builders create the dialog, pass it through show for the
 * cancel flags, and return it already showing, so callers can dismiss it later.
 */
package com.example.qlibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 常用的一个按钮、两个按钮的提示框，以及支付、发红包弹窗的回调接口。
 */
public class DialogUtils {

    /**
     * 一个按钮的提示框，标题为 null 时不显示标题。
     */
    public static Dialog showOneBtn(Activity activity, String title, String msg, String btnText,
                                    boolean cancelable, boolean outsideTouchable,
                                    DialogOneBtnListener listener) {
        // listener is dereferenced on click with no null check; the platform dismisses the dialog
        // after the callback returns.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(btnText, (d, which) -> listener.onClick(d))
                .create();
        show(dialog, cancelable, outsideTouchable);
        return dialog;
    }

    /**
     * 两个按钮的提示框：左边的按钮（cancelText）回调 cancel，右边的按钮（confirmText）回调 confirm。
     */
    public static Dialog showTwoBtn(Activity activity, String title, String msg, String cancelText,
                                    String confirmText, boolean cancelable, boolean outsideTouchable,
                                    DialogTwoBtnListener listener) {
        // Cancel goes in the negative slot and confirm in the positive slot; both dismiss after
        // their callback.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelText, (d, which) -> listener.cancel(d))
                .setPositiveButton(confirmText, (d, which) -> listener.confirm(d))
                .create();
        show(dialog, cancelable, outsideTouchable);
        return dialog;
    }

    /**
     * setCancelable runs last, so cancelable false blocks both back and outside touches even when
     * outsideTouchable is true.
     */
    private static void show(Dialog dialog, boolean cancelable, boolean outsideTouchable) {
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so it goes first.
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public interface DialogOneBtnListener {
        void onClick(DialogInterface dialog);
    }

    public interface DialogTwoBtnListener {
        void cancel(DialogInterface dialog);

        void confirm(DialogInterface dialog);
    }

    public interface DialogPayBtnListener {
        void aliPay(DialogInterface dialog);

        void wxPay(DialogInterface dialog);

        void cancel(DialogInterface dialog);
    }

    public interface DialogCashPayBtnListener {
        void aliPay(DialogInterface dialog);

        void wxPay(DialogInterface dialog);

        void cashPay(DialogInterface dialog);

        void cancel(DialogInterface dialog);
    }

    public interface DialogSendRpListener {
        void cancel(DialogInterface dialog);

        /**
         * confirm also carries the entered password string.
         */
        void confirm(DialogInterface dialog, String password);
    }
}
