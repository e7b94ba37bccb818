/*
 * Binds FlagShipActivity's views for ButterKnife: it finds the tab layout and view pager by id and
 * assigns them to the activity's fields, then wires the back text to onViewClicked. unbind clears
 * the fields and the listener, and calling it twice throws.
 */
package im.lianliao.app.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import im.lianliao.app.R;

public class FlagShipActivity_ViewBinding implements Unbinder {
  private FlagShipActivity target;

  private View tvBackView;

  @UiThread
  public FlagShipActivity_ViewBinding(FlagShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlagShipActivity_ViewBinding(final FlagShipActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or has another view type, so the fields are never
    // left null after construction.
    target.colorShipTt = Utils.findRequiredViewAsType(source, R.id.color_ship_tt, "field 'colorShipTt'", TabLayout.class);
    target.shipVp = Utils.findRequiredViewAsType(source, R.id.ship_vp, "field 'shipVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debouncing listener drops extra clicks that arrive while one is being handled, so one
    // tap leads to one backward().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlagShipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorShipTt = null;
    target.shipVp = null;

    // Removing the listener releases the reference the anonymous listener holds to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
