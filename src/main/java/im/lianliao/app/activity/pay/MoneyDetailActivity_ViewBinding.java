/*
 * Binds MoneyDetailActivity's tab layout, NoScrollViewPager (Money_viewPager), withdraw icon and
 * withdraw label by id. Clicks on title_back call the no-argument onViewClicked(). unbind clears
 * the four fields and the one listener exactly once.
 */
package im.lianliao.app.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.qlibrary.tablayout.SlidingTabLayout;
import im.lianliao.app.R;
import im.lianliao.app.view.NoScrollViewPager;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  private MoneyDetailActivity target;

  private View titleBackView;

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyDetailActivity_ViewBinding(final MoneyDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.moneyViewPager = Utils.findRequiredViewAsType(source, R.id.Money_viewPager, "field 'moneyViewPager'", NoScrollViewPager.class);
    // The tiqu_momey id must be an ImageView and tixian a TextView, or the lookup throws with the
    // quoted field name.
    target.withdrawIcon = Utils.findRequiredViewAsType(source, R.id.tiqu_momey, "field 'withdrawIcon'", ImageView.class);
    target.mWithdraw = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'mWithdraw'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, so onViewClicked cannot tell which view fired
        // it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // A second unbind throws before titleBackView is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.moneyViewPager = null;
    target.withdrawIcon = null;
    target.mWithdraw = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
