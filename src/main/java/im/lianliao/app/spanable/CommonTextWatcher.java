package im.lianliao.app.spanable;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher with empty methods, so that users override only the one they need.
 */
public class CommonTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * All three do nothing, so an override need not call super.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }
}
