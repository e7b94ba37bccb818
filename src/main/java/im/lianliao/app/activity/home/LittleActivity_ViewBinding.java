/*
 * Wires LittleActivity's back button to onViewClicked() and removes that listener on unbind. No
 * fields are injected, so only the listener and the saved view need clearing.
 */
package im.lianliao.app.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class LittleActivity_ViewBinding implements Unbinder {
  private LittleActivity target;

  private View ivBackView;

  public LittleActivity_ViewBinding(LittleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LittleActivity_ViewBinding(final LittleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind: target is set to null just below, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
