/*
 * Binds HesQzoneActivity for ButterKnife: no fields are set, and only the back icon is found and
 * wired to onViewClicked. unbind removes that listener and forgets the target.
 */
package im.lianliao.app.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class HesQzoneActivity_ViewBinding implements Unbinder {
  private HesQzoneActivity target;

  private View ivBackView;

  @UiThread
  public HesQzoneActivity_ViewBinding(HesQzoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HesQzoneActivity_ViewBinding(final HesQzoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no iv_back, so the activity cannot start without
    // its back icon.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores repeated clicks while one is being handled, which avoids
    // going back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HesQzoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch a listener that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
