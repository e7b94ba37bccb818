package im.lianliao.app.spanable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.widget.TextView;

/**
 * Follows a text field: while it holds text the button is enabled and shows its own background;
 * while it is empty the button is disabled and its background is greyed out by a colour filter.
 */
public class ColorFilterTextWatcher extends CommonTextWatcher {

    /**
     * The grey is drawn over the background; SRC_ATOP keeps the drawable's shape and transparency.
     */
    private static final int DISABLED_COLOR = Color.parseColor("#BFBEBE");

    private final TextView button;

    /**
     * The screens pass their context along with the button; only the button is needed.
     */
    public ColorFilterTextWatcher(Context context, TextView button) {
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean hasText = editable.length() > 0;
        button.setEnabled(hasText);
        Drawable background = button.getBackground();
        // Without a background only the enabled state follows the text.
        if (background == null) {
            return;
        }
        if (hasText) {
            background.clearColorFilter();
        } else {
            background.setColorFilter(DISABLED_COLOR, PorterDuff.Mode.SRC_ATOP);
        }
        // Redraws the button so the changed filter shows at once.
        button.invalidate();
    }
}
