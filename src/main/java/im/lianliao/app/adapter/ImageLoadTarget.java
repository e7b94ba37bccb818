/*
 * Bridges a Glide bitmap request to an ImageWatcher.LoadCallback, forwarding the start, ready and
 * failed events unchanged.
 */
package im.lianliao.app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.qlibrary.image.ImageWatcher;

class ImageLoadTarget extends SimpleTarget<Bitmap> {

    final CollectionAdapter adapter;
    final ImageWatcher.LoadCallback loadCallback;

    ImageLoadTarget(CollectionAdapter adapter, ImageWatcher.LoadCallback loadCallback) {
        // The no-argument SimpleTarget constructor asks Glide for the bitmap at its original size.
        super();

        this.adapter = adapter;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        loadCallback.onResourceReady(resource); }
    @Override
    public void onLoadStarted(Drawable placeholder) {
        loadCallback.onLoadStarted(placeholder);
    }
    @Override public void onLoadFailed(Drawable errorDrawable) {
        loadCallback.onLoadFailed(errorDrawable);
    }
}
