package im.lianliao.app.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * An on/off switch: its text (the setting's name) with a rounded track and a round knob at the end.
 * A click flips it and then tells the listener the new state; setCheck changes the state without
 * telling the listener.
 */
public class SwitchButton extends TextView {

    /**
     * Called after the state has flipped, with the new state.
     */
    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }

    private static final int COLOR_ON = Color.parseColor("#1678FF");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnChangedListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a tap would not reach performClick.
        setClickable(true);
    }

    /**
     * Redraws only; the listener is not told.
     */
    public void setCheck(boolean check) {
        checked = check;
        invalidate();
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener sees the new value.
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.OnChanged(this, checked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        // Leaves room for a 50 by 30 dp track after the text. At density 2 this adds 100 px to the
        // width and makes the height at least 60 px; the parent's limits can still shrink it.
        int width = resolveSize(getMeasuredWidth() + (int) (50 * density), widthMeasureSpec);
        int height = resolveSize(Math.max(getMeasuredHeight(), (int) (30 * density)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float w = 50 * density;
        float h = 30 * density;
        // The track is pinned to the right edge inside the padding and centred vertically.
        float left = getWidth() - getPaddingRight() - w;
        float top = (getHeight() - h) / 2;
        float radius = h / 2;
        rect.set(left, top, left + w, top + h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The knob is 1/15 of the height smaller than the track's half height: at 30 dp, 15 dp
        // minus 2 dp gives 13 dp.
        float inset = h / 15;
        float cx = checked ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }
}
