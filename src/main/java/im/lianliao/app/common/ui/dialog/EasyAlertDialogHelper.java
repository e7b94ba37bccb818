package im.lianliao.app.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Ready-made alert dialogs.
 */
public class EasyAlertDialogHelper {

    /**
     * A title, a message and one button; the button closes the dialog and then calls listener,
     * which may be null.
     */
    public static AlertDialog showOneButtonDialog(Context context, int titleResId, int msgResId, int btnResId,
                                                  boolean cancelable, final View.OnClickListener listener) {
        // With cancelable false, back and outside taps do not close the dialog; only the button
        // does.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(msgResId)
                .setCancelable(cancelable)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(btnResId), (d, which) -> {
            if (listener != null) {
                // getButton(which) gives the listener the positive Button, the view that was
                // tapped.
                listener.onClick(dialog.getButton(which));
            }
        });
        dialog.show();
        return dialog;
    }
}
