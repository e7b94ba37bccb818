/*
 * Connects WithdrawFragment to its inflated layout. Six views are looked up under source, five of
 * them are stored in the fragment's fields, and clicks on four of them go to its one onViewClicked
 * handler. unbind undoes all of it and may run only once. The clickable views are kept here only
 * so their listeners can be detached at that point.
 */
package im.lianliao.app.fragment.money;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  private View btnDepositView;
  private View btnBindView;
  private View bindAliNickView;
  /**
   * btn_all_deposit has no field in the fragment, so this is the only reference left for removing
   * its listener.
   */
  private View btnAllDepositView;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    // If the view is missing or has another type, the lookup throws, and the quoted field name
    // appears in that error.
    target.cashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'cashAmount'", TextView.class);
    target.inputCount = Utils.findRequiredViewAsType(source, R.id.input_count, "field 'inputCount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_deposit, "field 'btnDeposit' and method 'onViewClicked'");
    target.btnDeposit = Utils.castView(view, R.id.btn_deposit, "field 'btnDeposit'", TextView.class);
    btnDepositView = view;
    // The clicked view is passed on because that is the only way the one shared handler can tell
    // the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", TextView.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindAliNick, "field 'bindAliNick' and method 'onViewClicked'");
    target.bindAliNick = Utils.castView(view, R.id.bindAliNick, "field 'bindAliNick'", TextView.class);
    bindAliNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_deposit, "method 'onViewClicked'");
    btnAllDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a repeated call fails at the check above instead of clearing
    // everything twice.
    this.target = null;

    target.cashAmount = null;
    target.inputCount = null;
    target.btnDeposit = null;
    target.btnBind = null;
    target.bindAliNick = null;

    // Each listener captures the constructor's target parameter, not the field. Removing the
    // listeners stops the views from keeping the fragment reachable.
    btnDepositView.setOnClickListener(null);
    btnDepositView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    bindAliNickView.setOnClickListener(null);
    bindAliNickView = null;
    btnAllDepositView.setOnClickListener(null);
    btnAllDepositView = null;
  }
}
