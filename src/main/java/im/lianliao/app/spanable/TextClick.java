package im.lianliao.app.spanable;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import im.lianliao.app.R;

/**
 * A clickable text span that opens the given activity with a forward transition and tints the link
 * text.
 */
public class TextClick extends ClickableSpan {
    private Class<?> clz;
    private Activity mActivity;

    public TextClick(Activity activity, Class clz) {
        mActivity = activity;
        this.clz = clz;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(mActivity, clz);
        mActivity.startActivity(intent);
        // Runs after startActivity so the swipe-back forward animation applies to the new screen.
        BGASwipeBackHelper.executeForwardAnim(mActivity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set, so the underline a plain ClickableSpan would draw is dropped.
        ds.setColor(mActivity.getResources().getColor(R.color._1678FF));
    }
}
