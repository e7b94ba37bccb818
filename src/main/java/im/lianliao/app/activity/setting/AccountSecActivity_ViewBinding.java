/*
 * Wires AccountSecActivity's screen. Two TextViews are stored into the activity's mPayWd and
 * mLoginWd fields. Five views get debounced click listeners that all call the same
 * onViewClicked(View), so the activity tells them apart by the clicked view's id. unbind reverses
 * both steps and may run only once.
 */
package im.lianliao.app.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class AccountSecActivity_ViewBinding implements Unbinder {
  private AccountSecActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity itself never receives these five
   * views.
   */
  private View rlSetLoginView;
  private View rlForgetLoginView;
  private View tvBackView;
  private View rlForgetPayView;
  private View rlUpdatePayView;

  public AccountSecActivity_ViewBinding(AccountSecActivity target) {
    // Looks ids up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecActivity_ViewBinding(final AccountSecActivity target, View source) {
    this.target = target;

    // Both fields are filled before any listener is attached; each lookup throws
    // IllegalStateException if the id is missing or the view is not a TextView.
    target.mPayWd = Utils.findRequiredViewAsType(source, R.id.set_pay_wd, "field 'mPayWd'", TextView.class);
    target.mLoginWd = Utils.findRequiredViewAsType(source, R.id.set_login_wd, "field 'mLoginWd'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_set_login, "method 'onViewClicked'");
    rlSetLoginView = view;
    // DebouncingOnClickListener ignores a click on any debounced view that arrives before the main
    // thread runs the re-enable step posted by the previous click, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_login, "method 'onViewClicked'");
    rlForgetLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pay, "method 'onViewClicked'");
    rlForgetPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_pay, "method 'onViewClicked'");
    rlUpdatePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target makes a second unbind throw instead of clearing twice.
    AccountSecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayWd = null;
    target.mLoginWd = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbind.
    rlSetLoginView.setOnClickListener(null);
    rlSetLoginView = null;
    rlForgetLoginView.setOnClickListener(null);
    rlForgetLoginView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlForgetPayView.setOnClickListener(null);
    rlForgetPayView = null;
    rlUpdatePayView.setOnClickListener(null);
    rlUpdatePayView = null;
  }
}
