/*
 * Shows a picture full screen through ImageWatcher: start passes the address in the "url" extra,
 * which getImageUrl reads back. initImageWatcher sets the status bar offset and error image, plugs
 * in a Glide loader that forwards its callbacks to the watcher, adds a long-press dialog that
 * saves the picture to internal storage on a worker thread, and shows the single image.
 */
package im.lianliao.app.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.common.base.BaseActivity;
import com.dl.common.utils.ImgUtil;
import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.dialog.MyItemDialogListener;
import com.example.qlibrary.dialog.StyledDialog;
import com.example.qlibrary.image.ImageWatcher;
import com.example.qlibrary.utils.ActivityUtil;
import com.example.qlibrary.utils.BitmapUtils;

import im.lianliao.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全屏查看图片
 * <p>
 */
public class ImageWatcherActivity extends BaseActivity {

    @BindView(R.id.imageWatcher)
    ImageWatcher mImageWatcher;
    /**
     * While false, initImageWatcher passes the real status bar height to the watcher; while true
     * it passes 0.
     */
    private boolean isTranslucentStatus = false;
    private List<String> list = new ArrayList<>();

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImageWatcherActivity.class);
        // The "url" key must match the one read in getImageUrl.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_watcher;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    private void initImageWatcher(ImageView view, String imgUrl) {
        //传入状态栏高度
        mImageWatcher.setTranslucentStatus(!isTranslucentStatus ? ActivityUtil.calcStatusBarHeight(this) : 0);
        mImageWatcher.setErrorImageRes(R.mipmap.glide_error_4_3);
        // The loader turns Glide's bitmap callbacks into the watcher's own callback, so the
        // watcher sees the load start, the finished bitmap and a failure.
        mImageWatcher.setLoader((context, url, lc) -> Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        lc.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        lc.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        lc.onLoadFailed(errorDrawable);
                    }
                }));
        mImageWatcher.setOnPictureLongPressListener((v, url, pos) -> {
            // The list is cleared first so repeated long presses do not pile up extra "保存图片"
            // entries.
            list.clear();
            list.add("保存图片");
            StyledDialog.showBottomItemDialog(ImageWatcherActivity.this, list, "取消", true, true
                    , new MyItemDialogListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            // The download runs off the main thread; the toasts are shown on the
                            // main thread, so this thread ends once the picture is saved.
                            new Thread(() -> {
                                Bitmap bitmap = ImgUtil.url2Bitmap(url);
                                // The name comes from the current time in milliseconds under the
                                // app's internal files folder, so two saves in the same
                                // millisecond would share one name.
                                String path = getFilesDir().getPath() + File.separator + "img_" + System.currentTimeMillis() + ".jpg";
                                File file = new File(path);
                                if (file.exists()) {
                                    file.mkdir();
                                }
                                // The boolean result picks the toast, and runOnUiThread moves it
                                // off this worker thread.
                                if (BitmapUtils.saveBitmapToFile(bitmap, file))
                                    runOnUiThread(() -> ToastUtil.warn("保存成功"));
                                else
                                    runOnUiThread(() -> ToastUtil.warn("保存失败，请检查是否有开放存储权限"));
                            }).start();
                        }
                    });

        });

        // The view list and the address list each hold one entry, so the watcher shows a single
        // picture with nothing to page through.
        mImageWatcher.show(view, Collections.singletonList(view), Collections.singletonList(imgUrl));
    }

    /**
     * Returns null when the activity was started without the "url" extra.
     */
    private String getImageUrl() {
        return getIntent().getStringExtra("url");
    }


}
