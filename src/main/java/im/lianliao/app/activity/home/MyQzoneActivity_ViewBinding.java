/*
 * Attaches MyQzoneActivity's back button to onViewClicked() and removes the listener on unbind;
 * there are no injected fields to clear.
 */
package im.lianliao.app.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class MyQzoneActivity_ViewBinding implements Unbinder {
  private MyQzoneActivity target;

  private View ivBackView;

  public MyQzoneActivity_ViewBinding(MyQzoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQzoneActivity_ViewBinding(final MyQzoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // triggers backward() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
