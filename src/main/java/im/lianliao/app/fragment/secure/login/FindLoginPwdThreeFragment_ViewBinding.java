/*
 * Attaches FindLoginPwdThreeFragment's onViewClicked to the done_find view without storing any
 * field in the fragment. unbind detaches it once and throws if called again.
 */
package im.lianliao.app.fragment.secure.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class FindLoginPwdThreeFragment_ViewBinding implements Unbinder {
  private FindLoginPwdThreeFragment target;

  private View doneFindView;

  public FindLoginPwdThreeFragment_ViewBinding(final FindLoginPwdThreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.done_find, "method 'onViewClicked'");
    // This is the only reference to the view, kept so that unbind can clear its listener.
    doneFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindLoginPwdThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    doneFindView.setOnClickListener(null);
    doneFindView = null;
  }
}
