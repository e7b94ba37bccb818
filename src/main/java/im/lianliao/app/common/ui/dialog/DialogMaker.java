/*
 * Keeps at most one progress dialog open across the app, held in one static field. Each show first
 * dismisses the current dialog, then builds an indeterminate ProgressDialog, records it and shows
 * it. The short overloads pass no title and no cancel listener, and the two-argument form makes
 * the dialog cancelable.
 */
package im.lianliao.app.common.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * One progress dialog at a time for the whole app: showing a new one closes the previous one, and
 * dismissProgressDialog closes whichever is open.
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    public static Dialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, null, message, true, null);
    }

    public static Dialog showProgressDialog(Context context, String message, boolean cancelable) {
        return showProgressDialog(context, null, message, cancelable, null);
    }

    @SuppressWarnings("deprecation")
    public static Dialog showProgressDialog(Context context, String title, String message, boolean cancelable,
                                            DialogInterface.OnCancelListener listener) {
        dismissProgressDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        // A null or empty message falls back to a fixed default text.
        dialog.setMessage(TextUtils.isEmpty(message) ? "请稍候..." : message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        // The dialog is recorded before show, so a later dismissProgressDialog or isShowing call
        // finds it.
        progressDialog = dialog;
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        ProgressDialog dialog = progressDialog;
        // The field is cleared before dismissing, so even if the dismiss fails, no stale dialog
        // stays recorded.
        progressDialog = null;
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window went away with its activity.
            }
        }
    }

    public static boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }
}
