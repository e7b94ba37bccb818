/*
 * Binds ChargeToDepositFragment's views. The constructor finds the amount field and the charge
 * button in the source view, stores them in the fragment's fields and routes button taps to
 * onViewClicked through a debouncing listener. unbind undoes this once: it nulls the fields and
 * detaches the listener from the button view it kept.
 */
package im.lianliao.app.fragment.money;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class ChargeToDepositFragment_ViewBinding implements Unbinder {
  private ChargeToDepositFragment target;

  private View chargeBtnView;

  public ChargeToDepositFragment_ViewBinding(final ChargeToDepositFragment target, View source) {
    this.target = target;

    View view;
    target.chargeNum = Utils.findRequiredViewAsType(source, R.id.charge_num, "field 'chargeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.charge_btn, "field 'chargeBtn' and method 'onViewClicked'");
    target.chargeBtn = Utils.castView(view, R.id.charge_btn, "field 'chargeBtn'", TextView.class);
    chargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeToDepositFragment target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeNum = null;
    target.chargeBtn = null;

    chargeBtnView.setOnClickListener(null);
    chargeBtnView = null;
  }
}
