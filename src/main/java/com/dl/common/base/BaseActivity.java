package com.dl.common.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dl.common.manager.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * Base of the app's screens: sets the content view, binds the views, then calls init; keeps the
 * swipe-back helper for forward/backward navigation and registers the screen with AppManager.
 */
public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected BGASwipeBackHelper mSwipeBackHelper;
    protected Activity mActivity;
    private Unbinder mUnbinder;

    /** The layout of this screen. */
    public abstract int getContentViewId();

    /** Runs after the layout is set and the views are bound. */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper must exist before super.onCreate.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Registered here and removed in onDestroy, so AppManager.finishAllActivity reaches every
        // screen that is still open.
        AppManager.getInstance().addActivity(this);
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        // init runs after bind, so the bound view fields are already set when it reads them.
        init(savedInstanceState);
    }

    /**
     * Every screen supports swipe-back unless a subclass overrides this.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The views are unbound and the screen is removed from AppManager before super.onDestroy
        // runs.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
