/*
 * Binds SubLoginActivity's three TextViews and hooks its back image to the no-argument
 * onViewClicked, and clears both again in unbind.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class SubLoginActivity_ViewBinding implements Unbinder {
  private SubLoginActivity target;

  private View ivBackView;

  public SubLoginActivity_ViewBinding(SubLoginActivity target) {
    // Looks views up from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubLoginActivity_ViewBinding(final SubLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws naming the field if the id is missing or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.sub_login_name, "field 'tvName'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.sub_login_symbol, "field 'tvSymbol'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.sub_login_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubLoginActivity target = this.target;
    // unbind can run once; afterward target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSymbol = null;
    target.tvPhone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
