// Part of the Android-PickerView stand-in (com.contrarywind:Android-PickerView): colours the dialog
// buttons of both pickers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PickerColors {
    static void apply(AlertDialog dialog, int submitColor, int cancelColor) {
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
