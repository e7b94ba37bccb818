/*
 * Binds ImageWatcherActivity for ButterKnife: the constructor finds the ImageWatcher by id and
 * stores it in the activity, and unbind sets that field back to null. No click handlers are wired.
 */
package im.lianliao.app.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.qlibrary.image.ImageWatcher;

import im.lianliao.app.R;

public class ImageWatcherActivity_ViewBinding implements Unbinder {
  private ImageWatcherActivity target;

  @UiThread
  public ImageWatcherActivity_ViewBinding(ImageWatcherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageWatcherActivity_ViewBinding(ImageWatcherActivity target, View source) {
    this.target = target;

    // Throws when the layout lacks imageWatcher or it is not an ImageWatcher, so the field is set
    // once the constructor returns.
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'mImageWatcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageWatcherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind throws instead of running again.
    this.target = null;

    target.mImageWatcher = null;
  }
}
