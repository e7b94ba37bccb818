package im.lianliao.app.spanable;

import android.app.Activity;
import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps a phone number field to digits only and at most 11 of them, the length of a mainland
 * mobile number; the screens read the field as the plain number.
 */
public class PhoneWatcher extends CommonTextWatcher {

    private static final int MAX_LENGTH = 11;

    private final EditText editText;

    /**
     * The screens pass themselves along with the field; only the field is needed.
     */
    public PhoneWatcher(Activity activity, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Pasted separators are dropped: "138-0013-8000" becomes "13800138000".
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() > MAX_LENGTH) {
            // Digits past the eleventh are cut off the end rather than refused.
            digits = digits.substring(0, MAX_LENGTH);
        }
        if (!digits.equals(text)) {
            // Replacing the text calls this watcher again, and then nothing changes.
            editable.replace(0, editable.length(), digits);
            // Moves the cursor to the end, since the cleaned text may be shorter than the old
            // cursor position.
            editText.setSelection(editable.length());
        }
    }
}
