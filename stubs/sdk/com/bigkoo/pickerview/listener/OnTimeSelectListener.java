// Stand-in for Android-PickerView's time listener (com.contrarywind:Android-PickerView), which no
// registry serves here: called with the chosen date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
