// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView), which no
// registry serves here: a dialog listing the options; the submit button hands the chosen row to the
// listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder mBuilder;
    private List<?> mOptions;
    private int mSelected;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    /** The rows of the single column, shown with toString(). */
    public void setPicker(List<?> options) {
        mOptions = options;
        mSelected = mBuilder.selectOption >= 0 && mBuilder.selectOption < options.size() ? mBuilder.selectOption : 0;
    }

    public void show() {
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++) {
            // Rows always show String.valueOf here, unlike the library, which shows
            // getPickerViewText() for rows that implement IPickerViewData.
            items[i] = String.valueOf(mOptions.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(mBuilder.context)
                .setTitle(mBuilder.titleText)
                .setSingleChoiceItems(items, mSelected, (d, which) -> mSelected = which)
                .setPositiveButton(mBuilder.submitText, (d, which) -> {
                    if (mOptions.size() > 0) {
                        mBuilder.listener.onOptionsSelect(mSelected, 0, 0, ((AlertDialog) d).getListView());
                    }
                })
                .setNegativeButton(mBuilder.cancelText, null)
                .create();
        dialog.show();
        PickerColors.apply(dialog, mBuilder.submitColor, mBuilder.cancelColor);
    }
}
