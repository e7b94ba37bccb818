/*
 * Full-screen black viewer that pages through image URLs with a ViewPager, seeding each page with
 * a copy of the matching thumbnail before the caller's Loader delivers the full bitmap. It starts
 * hidden. show installs a fresh PictureAdapter, jumps to the clicked image and makes the view
 * visible. Tapping any page calls exit, which hides it, drops the adapter and notifies the exit
 * listener. When built by Helper, show attaches the view to the activity's decor view and exit
 * detaches it again.
 */
package com.example.qlibrary.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 全屏看图：黑底上左右翻看一组图片，图片由 {@link Loader} 加载（先显示点开的那张缩略图），
 * 单击退出，长按回调 {@link OnPictureLongPressListener}。
 * 可以写在布局里，也可以用 {@link Helper#with(Activity)} 创建，这时 show 时盖在 Activity 的窗口上，
 * 退出时移除。
 */
public class ImageWatcher extends FrameLayout {

    private final ViewPager mViewPager;
    /**
     * Set only by Helper.create; a layout-inflated viewer keeps it null and is never attached or
     * detached by show and exit.
     */
    private Activity mActivity;
    /**
     * True only while show's own attachment is in place, so exit never removes a layout-placed
     * viewer.
     */
    private boolean mAddedByShow;
    /**
     * Zero means no error image; onLoadFailed then falls back to the loader's drawable.
     */
    private int mErrorImageRes;
    private Loader mLoader;
    private OnPictureLongPressListener mLongPressListener;
    private OnExitGestureListener mExitListener;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /**
     * 状态栏高度：图片区域从这个高度以下开始。
     */
    public void setTranslucentStatus(int statusBarHeight) {
        // Top padding only, so the full-size pager starts below the status bar; e.g. 72 pushes
        // every page down by 72 px.
        setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 加载失败时显示的图片。
     */
    public void setErrorImageRes(int resId) {
        mErrorImageRes = resId;
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    /**
     * 打开看图：urls 与 imageViews 一一对应，从 clicked 所在的那一张开始。
     */
    public void show(ImageView clicked, List<ImageView> imageViews, List<String> urls) {
        // Attaches only with no parent and an activity from Helper; a repeated show while attached
        // skips this.
        if (getParent() == null && mActivity != null) {
            ((ViewGroup) mActivity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mAddedByShow = true;
        }
        mViewPager.setAdapter(new PictureAdapter(imageViews, urls));
        // indexOf uses equals, which for views is identity; a clicked view not in the list gives
        // -1, clamped to page 0. Clicked at index 2 opens the third url, without a scroll
        // animation.
        mViewPager.setCurrentItem(Math.max(0, imageViews.indexOf(clicked)), false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    private void exit() {
        setVisibility(GONE);
        mViewPager.setAdapter(null);
        // Detaches only what show attached, and resets the flag so the next show attaches again.
        if (mAddedByShow && getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            mAddedByShow = false;
        }
        if (mExitListener != null) {
            mExitListener.onExit();
        }
    }

    private class PictureAdapter extends PagerAdapter {
        private final List<ImageView> mImageViews;
        private final List<String> mUrls;

        PictureAdapter(List<ImageView> imageViews, List<String> urls) {
            mImageViews = imageViews;
            mUrls = urls;
        }

        @Override
        public int getCount() {
            // Page count follows urls, not imageViews; a shorter imageViews list just means pages
            // without a thumbnail.
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView picture = new ImageView(getContext());
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Guards against imageViews being shorter than urls; a thumbnail with no drawable also
            // yields null.
            Drawable thumb = position < mImageViews.size() ? mImageViews.get(position).getDrawable() : null;
            // Cloned through its constant state rather than shared, since one Drawable has only
            // one callback view; without a constant state the page starts blank.
            if (thumb != null && thumb.getConstantState() != null) {
                picture.setImageDrawable(thumb.getConstantState().newDrawable());
            }
            String url = mUrls.get(position);
            // Any tap on a page closes the whole viewer.
            picture.setOnClickListener(v -> exit());
            picture.setOnLongClickListener(v -> {
                if (mLongPressListener != null) {
                    mLongPressListener.onPictureLongPress(picture, url, position);
                }
                // Returning true consumes the long press even with no listener, so it is never
                // also taken as a tap.
                return true;
            });
            container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mLoader != null) {
                mLoader.load(getContext(), url, new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        picture.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) {
                            picture.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The error image from setErrorImageRes wins over the loader's drawable;
                        // with neither, the thumbnail stays.
                        if (mErrorImageRes != 0) {
                            picture.setImageResource(mErrorImageRes);
                        } else if (errorDrawable != null) {
                            picture.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return picture;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem returned as this page's key.
            container.removeView((View) object);
        }
    }

    /**
     * 加载一张图片，结果交给 callback。
     */
    public interface Loader {
        void load(Context context, String url, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    /**
     * 退出看图时的回调。
     */
    public interface OnExitGestureListener {
        void onExit();
    }

    public static class Helper {
        private final Activity mActivity;
        private int mStatusBarHeight;
        private int mErrorImageRes;
        private Loader mLoader;
        private OnPictureLongPressListener mLongPressListener;
        private OnExitGestureListener mExitListener;

        private Helper(Activity activity) {
            mActivity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        public Helper setTranslucentStatus(int statusBarHeight) {
            mStatusBarHeight = statusBarHeight;
            return this;
        }

        public Helper setErrorImageRes(int resId) {
            mErrorImageRes = resId;
            return this;
        }

        public Helper setOnPictureLongPressListener(OnPictureLongPressListener listener) {
            mLongPressListener = listener;
            return this;
        }

        public Helper setLoader(Loader loader) {
            mLoader = loader;
            return this;
        }

        public Helper setExitGesture(OnExitGestureListener listener) {
            mExitListener = listener;
            return this;
        }

        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(mActivity);
            // Setting mActivity is what lets show attach the viewer to the window.
            watcher.mActivity = mActivity;
            watcher.setTranslucentStatus(mStatusBarHeight);
            watcher.setErrorImageRes(mErrorImageRes);
            watcher.setLoader(mLoader);
            watcher.setOnPictureLongPressListener(mLongPressListener);
            // This is the only route to the exit listener; the viewer has no public setter for it.
            watcher.mExitListener = mExitListener;
            return watcher;
        }
    }
}
