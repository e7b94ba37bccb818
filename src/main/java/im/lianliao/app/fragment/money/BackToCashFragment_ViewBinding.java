/*
 * Binds BackToCashFragment's EditText and two TextView fields. Taps on confirm_turn and all_money
 * are routed to onViewClicked through debouncing listeners. unbind nulls the three fields,
 * detaches both listeners and throws if called again.
 */
package im.lianliao.app.fragment.money;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class BackToCashFragment_ViewBinding implements Unbinder {
  private BackToCashFragment target;

  private View confirmTurnView;
  private View allMoneyView;

  public BackToCashFragment_ViewBinding(final BackToCashFragment target, View source) {
    this.target = target;

    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    View view;
    // confirm_turn is found once and cast to TextView for the field, and the same view gets the
    // listener. castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.confirm_turn, "field 'confirmTurn' and method 'onViewClicked'");
    target.confirmTurn = Utils.castView(view, R.id.confirm_turn, "field 'confirmTurn'", TextView.class);
    confirmTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cashAmount gets no listener; taps on it are not routed anywhere by this binding.
    target.cashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'cashAmount'", TextView.class);
    // all_money has no fragment field, only a listener, so the fragment sees it solely as p0 in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.all_money, "method 'onViewClicked'");
    allMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackToCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMoney = null;
    target.confirmTurn = null;
    target.cashAmount = null;

    // Listeners are removed so the views stop calling into the fragment if they outlive the
    // binding.
    confirmTurnView.setOnClickListener(null);
    confirmTurnView = null;
    allMoneyView.setOnClickListener(null);
    allMoneyView = null;
  }
}
