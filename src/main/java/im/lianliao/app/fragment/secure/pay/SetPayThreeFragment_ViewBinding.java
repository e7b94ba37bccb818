/*
 * Finds SetPayThreeFragment's password view in the inflated layout by id and type, and clears it
 * on unbind; binding fails if R.id.pwdView is missing or is not a PwdViewWithBorder.
 */
package im.lianliao.app.fragment.secure.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.common.widget.payview.PwdViewWithBorder;

import im.lianliao.app.R;

public class SetPayThreeFragment_ViewBinding implements Unbinder {
  private SetPayThreeFragment target;

  public SetPayThreeFragment_ViewBinding(SetPayThreeFragment target, View source) {
    this.target = target;

    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", PwdViewWithBorder.class);
  }

  @Override
  public void unbind() {
    SetPayThreeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdView = null;
  }
}
