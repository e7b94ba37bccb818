package im.lianliao.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose cursor stays at the end of the text, so input is always appended.
 */
public class FixedCursorEditText extends AppCompatEditText {

    public FixedCursorEditText(Context context) {
        super(context);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the constructor too, before there is any text.
        if (getText() == null) {
            return;
        }
        int end = getText().length();
        // Any selection, a range included, collapses to the end; setSelection calls back here with
        // start and end equal, which stops the repeat.
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }
}
