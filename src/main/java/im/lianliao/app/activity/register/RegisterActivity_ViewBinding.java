/*
 * Binds RegisterActivity's phone input, register button and xieyi_tip text to fields, and sends
 * clicks on the register button and the back icon to onViewClicked. The tv_register view is kept
 * both as the btnRegister field and as a private reference so unbind can detach its listener.
 */
package im.lianliao.app.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterView;
  private View ivBackView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast, and it throws if register_input is
    // missing or is not an EditText.
    target.userPhoneInput = Utils.findRequiredViewAsType(source, R.id.register_input, "field 'userPhoneInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.tv_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xieyi_tip is bound as a field only; it is given no click listener here.
    target.xieyiTip = Utils.findRequiredViewAsType(source, R.id.xieyi_tip, "field 'xieyiTip'", TextView.class);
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
    RegisterActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing the same fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneInput = null;
    target.btnRegister = null;
    target.xieyiTip = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
