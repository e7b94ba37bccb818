/*
 * Binds DepositActivity's tab strip and pager from the given root and routes clicks on the back
 * text to the no-argument onViewClicked through a debouncing listener. unbind nulls both fields
 * and removes the listener, and a second call throws.
 */
package im.lianliao.app.activity.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.qlibrary.tablayout.SlidingTabLayout;

import im.lianliao.app.R;
import im.lianliao.app.view.NoScrollViewPager;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View tvBackView;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // The tab strip is bound to dp_tabLayout, not tabLayout; required lookups throw if the id is
    // missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dp_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.moneyViewPager = Utils.findRequiredViewAsType(source, R.id.deposit_viewPager, "field 'moneyViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // target is cleared on the first call, so any later call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.moneyViewPager = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
