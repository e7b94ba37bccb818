/*
 * Binds SetLoginActivity's ViewPager (id nvp) to mVP and sends clicks on tv_back to onBack with
 * the clicked view. unbind may run once; it nulls mVP and removes the back listener.
 */
package im.lianliao.app.activity.secure;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class SetLoginActivity_ViewBinding implements Unbinder {
  private SetLoginActivity target;

  private View tvBackView;

  public SetLoginActivity_ViewBinding(SetLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginActivity_ViewBinding(final SetLoginActivity target, View source) {
    this.target = target;

    // Throws at bind time if nvp is missing or is not a ViewPager.
    target.mVP = Utils.findRequiredViewAsType(source, R.id.nvp, "field 'mVP'", ViewPager.class);
    View view;
    // The back view gets no activity field; this reference exists only so unbind can clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBack'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetLoginActivity target = this.target;
    // Repeat calls throw, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVP = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
