/*
 * Binds AboutUsActivity's version TextView and three click targets from the layout, and releases
 * them again in unbind. The back view calls the no-argument onViewClicked, while the agreement and
 * privacy views call onViewClicked(View), so the activity needs both overloads.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View ivBackView;
  private View userAgementView;
  private View userPrivacyView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Uses the window's decor view as the search root, so views are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.current_version_num, "field 'tvCurrent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener passes clicks on to doClick; for the back view the clicked view is
    // not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agement, "method 'onViewClicked'");
    userAgementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy, "method 'onViewClicked'");
    userPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    userAgementView.setOnClickListener(null);
    userAgementView = null;
    userPrivacyView.setOnClickListener(null);
    userPrivacyView = null;
  }
}
