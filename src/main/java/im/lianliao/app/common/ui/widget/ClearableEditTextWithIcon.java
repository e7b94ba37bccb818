package im.lianliao.app.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that shows a delete icon at its end while it holds text; touching the icon clears
 * the text.
 */
public class ClearableEditTextWithIcon extends AppCompatEditText {

    /**
     * Null until setDeleteImage is called; while null, no icon shows and touches are never taken
     * as a clear.
     */
    private Drawable deleteImage;

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor calls this, so the icon follows each text change, including the clear
        // done by a touch on the icon.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
    }

    public void setDeleteImage(int resId) {
        deleteImage = getResources().getDrawable(resId, getContext().getTheme());
        if (deleteImage != null) {
            // A drawable without its own size (a plain shape) gets the size of the text.
            int size = (int) getTextSize();
            int w = deleteImage.getIntrinsicWidth() > 0 ? deleteImage.getIntrinsicWidth() : size;
            int h = deleteImage.getIntrinsicHeight() > 0 ? deleteImage.getIntrinsicHeight() : size;
            // setCompoundDrawables draws with the drawable's own bounds, so without bounds set
            // here the icon would have zero size.
            deleteImage.setBounds(0, 0, w, h);
        }
        // Shows the new icon at once when the field already holds text.
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Only the end slot changes; the other three compound drawables are kept.
        Drawable end = length() > 0 ? deleteImage : null;
        setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lifting of a touch in the icon zone is consumed; down and move events still
        // reach normal editing.
        if (deleteImage != null && length() > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            // The icon sits just inside the right padding: width 400, padding 20 and an icon 48
            // wide give a hit zone from x 332.
            int iconStart = getWidth() - getPaddingRight() - deleteImage.getBounds().width();
            if (event.getX() >= iconStart) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
