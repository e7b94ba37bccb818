/*
 * Routes clicks on btn_done_setting to SetPayFourFragment.onViewClicked and stores no field in the
 * fragment. unbind detaches the listener once and throws on a repeat call.
 */
package im.lianliao.app.fragment.secure.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class SetPayFourFragment_ViewBinding implements Unbinder {
  private SetPayFourFragment target;

  private View btnDoneSettingView;

  public SetPayFourFragment_ViewBinding(final SetPayFourFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_done_setting, "method 'onViewClicked'");
    btnDoneSettingView = view;
    // If btn_done_setting is missing, findRequiredView throws during binding, so the done action
    // cannot fail to attach without notice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnDoneSettingView.setOnClickListener(null);
    btnDoneSettingView = null;
  }
}
