/*
 * An EditText that reports each delete key press to an optional listener. It also gives input
 * methods a phone-type connection whose text before the cursor always reads as one space.
 */
package im.lianliao.app.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class BackEditView extends EditText {

    public interface OnBackspacePressListener {
        void onBackspacePressed();
    }

    private OnBackspacePressListener backspaceListener;

    public BackEditView(Context context) {
        super(context);
    }

    public BackEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackspacePressListener(OnBackspacePressListener listener) {
        backspaceListener = listener;
    }

    /**
     * The listener runs before the normal key handling, which still happens, so the deletion is
     * not suppressed and the superclass's return value is passed through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode ==
                KeyEvent.KEYCODE_DEL) {
            if (backspaceListener != null) {
                backspaceListener.onBackspacePressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.actionLabel = null;
        outAttrs.inputType = InputType.TYPE_CLASS_PHONE;
        // With fullEditor false, the connection sends committed text as key events. Reporting a
        // single space before the cursor means a keyboard that checks for preceding text always
        // finds some.
        return new BaseInputConnection(this, false) {
            @Override
            public String getTextBeforeCursor(int n, int flags) {
                return " ";
            }
        };
    }

}
