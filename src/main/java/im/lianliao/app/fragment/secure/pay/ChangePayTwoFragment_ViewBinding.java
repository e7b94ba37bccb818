/*
 * Links ChangePayTwoFragment's pwdView to the R.id.pwdView view in the layout and clears it on
 * unbind. The constructor throws if the view is absent, and a repeated unbind throws
 * IllegalStateException.
 */
package im.lianliao.app.fragment.secure.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.common.widget.payview.PwdViewWithBorder;

import im.lianliao.app.R;

public class ChangePayTwoFragment_ViewBinding implements Unbinder {
  private ChangePayTwoFragment target;

  public ChangePayTwoFragment_ViewBinding(ChangePayTwoFragment target, View source) {
    this.target = target;

    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", PwdViewWithBorder.class);
  }

  @Override
  public void unbind() {
    ChangePayTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdView = null;
  }
}
