/*
 * Connects TrueNameAuthActivity's annotated fields to views found in a source view and routes
 * clicks on the auth and back views to onViewClicked. The constructor looks up each view as
 * required and keeps the two clicked views. unbind reverses this by clearing the fields and
 * listeners, and may run only once per binding.
 */
package im.lianliao.app.activity.secure;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class TrueNameAuthActivity_ViewBinding implements Unbinder {
  private TrueNameAuthActivity target;

  private View btnAuthClickView;

  private View tvBackClickView;

  public TrueNameAuthActivity_ViewBinding(TrueNameAuthActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public TrueNameAuthActivity_ViewBinding(TrueNameAuthActivity target, View source) {
    this.target = target;

    target.trueName = Utils.findRequiredViewAsType(source, R.id.true_name, "field 'trueName'", EditText.class);
    target.trueNum = Utils.findRequiredViewAsType(source, R.id.true_num, "field 'trueNum'", EditText.class);
    View view;
    // Fetched as a plain View first so the same reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", TextView.class);
    btnAuthClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, and passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.card_type_tip, "field 'tvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrueNameAuthActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trueName = null;
    target.trueNum = null;
    target.btnAuth = null;
    target.tvCardType = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer keep it reachable.
    btnAuthClickView.setOnClickListener(null);
    btnAuthClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
