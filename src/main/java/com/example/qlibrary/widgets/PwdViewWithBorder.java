/*
 * Six-digit PIN entry that lays a transparent, cursorless EditText over a bordered row of six
 * TextView boxes. Keystrokes go into the EditText, whose TextWatcher redraws the boxes as dots
 * from the current length. The same watcher calls InputFinishListener once the text reaches six
 * characters. setPassWord writes through that EditText, so it also redraws the boxes and can fire
 * the callback.
 */
package com.example.qlibrary.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带边框的 6 位数字密码框：一个看不见文字的输入框盖在 6 个格子上，每输入一位格子里显示一个圆点，
 * 输满 6 位时回调 {@link InputFinishListener}。
 */
public class PwdViewWithBorder extends FrameLayout {

    private static final int PWD_LENGTH = 6;
    private static final int BORDER_COLOR = Color.parseColor("#CCCCCC");

    /**
     * Holds the real digits; the boxes only mirror how many there are.
     */
    private final EditText mEtPass;
    private final TextView[] mBoxes = new TextView[PWD_LENGTH];
    private InputFinishListener mInputFinishListener;

    public PwdViewWithBorder(Context context) {
        this(context, null);
    }

    public PwdViewWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        // Focus requested on this view goes on to the hidden input field.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), BORDER_COLOR);
        border.setCornerRadius(dp(4));
        boxes.setBackground(border);
        for (int i = 0; i < PWD_LENGTH; i++) {
            // Dividers go only between boxes, so six boxes get five 1dp lines and split the
            // remaining width equally by weight.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(BORDER_COLOR);
                boxes.addView(divider, new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            boxes.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mBoxes[i] = box;
        }
        // The boxes are added before the EditText, so the EditText draws above them and receives
        // the touches that open the keyboard.
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mEtPass = new EditText(context);
        mEtPass.setBackground(null);
        // Transparent text, a hidden cursor and no long press keep the real input invisible and
        // keep the selection menu from appearing on it.
        mEtPass.setTextColor(Color.TRANSPARENT);
        mEtPass.setCursorVisible(false);
        mEtPass.setLongClickable(false);
        mEtPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter caps the text at six characters, so afterTextChanged never sees more
        // than six.
        mEtPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        mEtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < PWD_LENGTH; i++) {
                    // Box i shows a dot while i is below the text length: with "123", boxes 0 to 2
                    // show dots and boxes 3 to 5 stay empty.
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires each time the text reaches six characters, including after one is deleted
                // and retyped or after a six-digit setPassWord.
                if (s.length() == PWD_LENGTH && mInputFinishListener != null) {
                    mInputFinishListener.inputFinish(s.toString());
                }
            }
        });
        addView(mEtPass, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setInputFinishListener(InputFinishListener listener) {
        mInputFinishListener = listener;
    }

    /**
     * 设置输入框的内容，传 "" 清空。
     */
    public void setPassWord(String password) {
        mEtPass.setText(password);
        // Moves the caret to the end, so further typing appends.
        mEtPass.setSelection(mEtPass.length());
    }

    public EditText getmEtPass() {
        return mEtPass;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface InputFinishListener {
        void inputFinish(String password);
    }
}
