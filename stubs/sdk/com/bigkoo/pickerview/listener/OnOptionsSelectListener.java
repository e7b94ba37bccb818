// Stand-in for Android-PickerView's options listener (com.contrarywind:Android-PickerView), which no
// registry serves here: called with the chosen row of each column (only the first is used here).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
