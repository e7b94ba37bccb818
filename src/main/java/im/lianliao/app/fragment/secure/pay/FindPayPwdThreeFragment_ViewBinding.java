/*
 * Binds the single pwdView field and sets no listeners, so unbind has nothing to release beyond
 * that field.
 */
package im.lianliao.app.fragment.secure.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.common.widget.payview.PwdViewWithBorder;

import im.lianliao.app.R;

/**
 * Binds pwdView into FindPayPwdThreeFragment; unbind sets it back to null.
 */
public class FindPayPwdThreeFragment_ViewBinding implements Unbinder {
  private FindPayPwdThreeFragment target;

  public FindPayPwdThreeFragment_ViewBinding(FindPayPwdThreeFragment target, View source) {
    this.target = target;

    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", PwdViewWithBorder.class);
  }

  @Override
  public void unbind() {
    FindPayPwdThreeFragment target = this.target;
    // target doubles as the bound flag: once it is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdView = null;
  }
}
