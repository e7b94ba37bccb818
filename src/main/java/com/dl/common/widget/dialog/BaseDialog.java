/*
 * Base dialog without a title bar whose window params get full-screen height, a given gravity and
 * a window alpha. Subclasses reach the window through mLayoutParams and mContext.
 */
package com.dl.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
    protected WindowManager.LayoutParams mLayoutParams;
    protected Context mContext;

    /**
     * Defaults to a fully opaque window (alpha 1) centered on screen.
     */
    public BaseDialog(Context context) {
        super(context);
        initView(context);
    }

    /**
     * alpha sets the window's opacity, from 0 to 1, and gravity takes a Gravity constant that
     * positions the window.
     */
    public BaseDialog(Context context, float alpha, int gravity) {
        super(context);
        initView(context, alpha, gravity);
    }

    private void initView(Context context, float alpha, int gravity) {
        // The feature request must come before any content is set, which is why it runs in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        Window mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        mLayoutParams.alpha = alpha;
        mWindow.setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = gravity;
        }
    }

    private void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        Window mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        mLayoutParams.alpha = 1f;

        mWindow.setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = Gravity.CENTER;
        }
    }

    /**
     * Hides the status bar by making the window full screen; below API 19 it does nothing.
     */
    public void skipTools() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
