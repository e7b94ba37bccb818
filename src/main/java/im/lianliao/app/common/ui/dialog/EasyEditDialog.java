/*
 * Builds a dialog without a window title whose content is made in code. The content is a vertical
 * layout holding a hidden title, a full-width text field and a row of two hidden buttons aligned
 * to the end. setTitle shows the title only when it has text. Each add*ButtonListener call sets a
 * button's label and listener and makes it visible, so a button that is never set stays hidden.
 * getEditMessage reads the field's current text.
 */
package im.lianliao.app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, one text field and a negative and a positive button. The buttons do only
 * what their listeners do; they do not close the dialog by themselves.
 */
public class EasyEditDialog extends Dialog {

    private TextView titleView;
    private EditText editText;
    private Button negativeButton;
    private Button positiveButton;

    public EasyEditDialog(Context context) {
        super(context);
        // The window's own title bar is switched off before setContentView, so only the layout's
        // title view shows a title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels; at density 2.0, dp gives 16 × 2.0 + 0.5 = 32.5, which casts
        // to 32.
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = pad / 2;
        root.addView(editText, editParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // With END gravity the buttons sit at the trailing side; the negative button is added
        // first, so it comes before the positive one.
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private static int dp(Context context, int value) {
        // Adding 0.5 before the cast rounds a non-negative value to the nearest pixel instead of
        // cutting off the fraction.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the title view so that it takes no space.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setEditTextMaxLength(int maxLength) {
        // This replaces every filter the field had with a single length cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void addNegativeButtonListener(int resId, View.OnClickListener listener) {
        negativeButton.setText(resId);
        // The listener receives the button as its view; closing the dialog is left to the
        // listener.
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void addPositiveButtonListener(int resId, View.OnClickListener listener) {
        positiveButton.setText(resId);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public String getEditMessage() {
        return editText.getText().toString();
    }
}
