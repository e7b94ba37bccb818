/*
 * Binds ChargePayActivity's tab layout and NoScrollViewPager by id, and sends tv_back clicks to
 * the no-argument onViewClicked(). unbind clears both fields and the listener exactly once.
 */
package im.lianliao.app.activity.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.qlibrary.tablayout.SlidingTabLayout;
import im.lianliao.app.R;
import im.lianliao.app.view.NoScrollViewPager;

public class ChargePayActivity_ViewBinding implements Unbinder {
  private ChargePayActivity target;

  private View tvBackView;

  public ChargePayActivity_ViewBinding(ChargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargePayActivity_ViewBinding(final ChargePayActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // This pager comes from charge_viewPager; the field name matches the other pay screens, but
    // the layout id differs.
    target.moneyViewPager = Utils.findRequiredViewAsType(source, R.id.charge_viewPager, "field 'moneyViewPager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the view argument is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargePayActivity target = this.target;
    // A repeated unbind throws instead of touching tvBackView again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.moneyViewPager = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
