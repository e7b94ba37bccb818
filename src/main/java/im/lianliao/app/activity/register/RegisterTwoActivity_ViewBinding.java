/*
 * Binds RegisterTwoActivity's phone label, code input, get-code button and register button to
 * fields, and sends clicks on get_check, tv_register and iv_back to onViewClicked. The get-code
 * and register views are each bound as both a field and a click target, while the back icon is a
 * click target only. Private references to the three clickable views let unbind remove their
 * listeners; unbind may run once.
 */
package im.lianliao.app.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means the bindings are already cleared.
   */
  private RegisterTwoActivity target;

  private View getCheckView;
  private View tvRegisterView;
  private View ivBackView;

  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    // The phone label and code input are fields only and receive no click listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_num_tip, "field 'tvPhone'", TextView.class);
    target.edCheckCode = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'edCheckCode'", EditText.class);
    View view;
    // The same view object becomes both the getCheck field and the click source, so the activity's
    // countdown acts on the button that was clicked.
    view = Utils.findRequiredView(source, R.id.get_check, "field 'getCheck' and method 'onViewClicked'");
    target.getCheck = Utils.castView(view, R.id.get_check, "field 'getCheck'", Button.class);
    getCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_register view is stored in the activity's btnRegister field but kept here as
    // tvRegisterView; both names point to one view.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.tv_register, "field 'btnRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no activity field; onViewClicked tells it apart from the other views by its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edCheckCode = null;
    target.getCheck = null;
    target.btnRegister = null;

    getCheckView.setOnClickListener(null);
    getCheckView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
