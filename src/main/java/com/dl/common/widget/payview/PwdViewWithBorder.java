/*
 * Builds a six-box password entry in code: a transparent, cursorless numeric EditText holds the
 * digits, and a row of six bordered boxes drawn over it shows progress. A TextWatcher on that
 * EditText links the two. After every edit it repaints the boxes and, at exactly six characters,
 * hands the text to the listener if one is set. setPassWord takes the same path.
 */
package com.dl.common.widget.payview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six bordered boxes for a 6-digit pay password. The digits are typed into an inner EditText lying
 * under the boxes; each box shows a dot per digit typed, and the listener gets the password when
 * the sixth digit is typed.
 */
public class PwdViewWithBorder extends FrameLayout {
    /**
     * Also the EditText's length cap; the finish check compares against it exactly.
     */
    private static final int LENGTH = 6;

    private final EditText mEtPass;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private InputFinishListener mListener;

    public PwdViewWithBorder(Context context) {
        this(context, null);
    }

    public PwdViewWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        mEtPass = new EditText(context);
        mEtPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // A longer paste is cut to six, so the length never skips past the exact-six check.
        mEtPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mEtPass.setTextColor(Color.TRANSPARENT);
        mEtPass.setBackgroundColor(Color.TRANSPARENT);
        mEtPass.setCursorVisible(false);
        addView(mEtPass, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // One pixel per density unit, at least 1 px: density 0.75 truncates to 0 and becomes
            // 1.
            border.setStroke(Math.max(1, (int) density), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            // Zero width with weight 1 splits the row evenly; height is 48 dp, e.g. 96 px at
            // density 2.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            boxes.addView(box, params);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All six boxes are repainted each time so deletions clear dots: with three
                // characters, boxes 0–2 get a dot and boxes 3–5 are emptied.
                for (int i = 0; i < LENGTH; i++) {
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires on every edit that leaves six characters, setPassWord with a six-character
                // string included.
                if (s.length() == LENGTH && mListener != null) {
                    mListener.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setInputFinishListener(InputFinishListener listener) {
        mListener = listener;
    }

    /** Replaces what is typed, for example "" to clear the boxes. */
    public void setPassWord(String password) {
        mEtPass.setText(password);
    }

    public interface InputFinishListener {
        void onInputFinish(String password);
    }
}
