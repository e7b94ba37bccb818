/*
 * Binds ForgetLoginPwActivity's ViewPager (id nvp) to mVP and sends clicks on the back view to
 * onBack with the clicked view. Unlike the other pager screens here, its back view id is iv_back
 * rather than tv_back. unbind may run once.
 */
package im.lianliao.app.activity.secure;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class ForgetLoginPwActivity_ViewBinding implements Unbinder {
  private ForgetLoginPwActivity target;

  private View ivBackView;

  public ForgetLoginPwActivity_ViewBinding(ForgetLoginPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetLoginPwActivity_ViewBinding(final ForgetLoginPwActivity target, View source) {
    this.target = target;

    // Throws at bind time if nvp is missing or is not a ViewPager.
    target.mVP = Utils.findRequiredViewAsType(source, R.id.nvp, "field 'mVP'", ViewPager.class);
    View view;
    // The layout must contain iv_back, since this lookup throws if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetLoginPwActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVP = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
