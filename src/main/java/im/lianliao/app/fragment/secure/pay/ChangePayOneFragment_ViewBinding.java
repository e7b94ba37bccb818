/*
 * Links ChangePayOneFragment's pwdView to the R.id.pwdView view in the layout and clears it on
 * unbind. The constructor throws if the view is missing, and a second unbind throws
 * IllegalStateException.
 */
package im.lianliao.app.fragment.secure.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.qlibrary.widgets.PwdViewWithBorder;

import im.lianliao.app.R;

public class ChangePayOneFragment_ViewBinding implements Unbinder {
  private ChangePayOneFragment target;

  public ChangePayOneFragment_ViewBinding(ChangePayOneFragment target, View source) {
    this.target = target;

    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", PwdViewWithBorder.class);
  }

  @Override
  public void unbind() {
    ChangePayOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdView = null;
  }
}
