// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView), which no
// registry serves here: a dialog with one number column for each unit the builder's type turns on
// (year, month, day, hour, minute, second), each followed by its label; the submit button hands the
// chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mBuilder;
    private final NumberPicker[] mColumns = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    /**
     * Shows a system AlertDialog holding NumberPicker columns, unlike the library, which draws its
     * own wheel views in a picker that slides up from the bottom of the screen.
     */
    public void show() {
        Context context = mBuilder.context;
        Calendar start = mBuilder.date != null ? (Calendar) mBuilder.date.clone() : Calendar.getInstance();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker column = new NumberPicker(context);
            column.setMinValue(i == 0 ? 1900 : i == 2 ? 1 : 0);
            column.setMaxValue(new int[]{2100, 11, 31, 23, 59, 59}[i]);
            if (i == 1) {
                String[] months = new String[12];
                for (int m = 0; m < 12; m++) {
                    months[m] = String.valueOf(m + 1);
                }
                column.setDisplayedValues(months);
            }
            column.setValue(start.get(FIELDS[i]));
            column.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            mColumns[i] = column;
            if (mBuilder.type[i]) {
                row.addView(column);
                if (mBuilder.labels[i] != null) {
                    TextView label = new TextView(context);
                    label.setText(mBuilder.labels[i]);
                    if (mBuilder.contentTextSize > 0) {
                        // Only the unit labels take this size here, while in the library the
                        // content text size applies to the wheel items as well.
                        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize);
                    }
                    row.addView(label);
                }
            }
        }
        updateDays();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(mBuilder.submitText, (d, which) -> {
                    Calendar chosen = (Calendar) start.clone();
                    chosen.set(Calendar.MILLISECOND, 0);
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < 6; i++) {
                        chosen.set(FIELDS[i], mColumns[i].getValue());
                    }
                    mBuilder.listener.onTimeSelect(chosen.getTime(), row);
                })
                .setNegativeButton(mBuilder.cancelText, null)
                .create();
        dialog.show();
        PickerColors.apply(dialog, mBuilder.submitColor, mBuilder.cancelColor);
    }

    /** Keeps the day column within the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mColumns[0].getValue(), mColumns[1].getValue(), 1);
        mColumns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
