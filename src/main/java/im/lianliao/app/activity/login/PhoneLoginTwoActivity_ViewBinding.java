/*
 * Binds PhoneLoginTwoActivity's phone label. Clicks on three views (accept-no, back and
 * accept-yes) are routed to onViewClicked(View), which tells them apart by the view passed in.
 * Only the label is kept as a field on the activity; the clickable views are held here so unbind
 * can detach their listeners.
 */
package im.lianliao.app.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class PhoneLoginTwoActivity_ViewBinding implements Unbinder {
  private PhoneLoginTwoActivity target;

  /**
   * The only references to the three clickable views, since none of them is a field on the
   * activity.
   */
  private View acceptNoView;
  private View ivBackView;
  private View acceptYesView;

  public PhoneLoginTwoActivity_ViewBinding(PhoneLoginTwoActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginTwoActivity_ViewBinding(final PhoneLoginTwoActivity target, View source) {
    this.target = target;

    // Throws with this description if the id is missing or is not a TextView.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_num_tip, "field 'tvPhone'", TextView.class);
    View view;
    // Looked up without a cast because only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.accept_no, "method 'onViewClicked'");
    acceptNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_yes, "method 'onViewClicked'");
    acceptYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginTwoActivity target = this.target;
    // A second unbind throws rather than calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    acceptNoView.setOnClickListener(null);
    acceptNoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    acceptYesView.setOnClickListener(null);
    acceptYesView = null;
  }
}
