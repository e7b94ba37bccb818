/*
 * An ImageView whose onMeasure hands the width's measure spec to the height as well, so both sides
 * are resolved against one constraint.
 */
package com.example.qlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度等于宽度的 ImageView。
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact 300px width, the height is measured as an exact 300px too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
