/*
 * Binds the contact-selection screen's views. The constructor looks up the title, the list and the
 * OK button by id and stores them in the activity's fields. It also sends taps on the OK button
 * and on the back view to the activity's onViewClicked. The views that got listeners are kept here
 * so that unbind can detach them later. unbind must follow a completed binding, and a second call
 * throws.
 */
package im.lianliao.app.business.contact.selector.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class ContactSelectActivity_ViewBinding implements Unbinder {
  private ContactSelectActivity target;

  private View tvBackView;
  private View btnSelectOkView;

  @UiThread
  public ContactSelectActivity_ViewBinding(ContactSelectActivity target) {
    // With no root given, the lookup runs over the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSelectActivity_ViewBinding(final ContactSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
    target.lvContactSelect = Utils.findRequiredViewAsType(source, R.id.lv_contact_select, "field 'lvContactSelect'", ListView.class);
    // The button is looked up as a plain View first so that one reference can carry both the field
    // and the click listener; a missing view throws.
    view = Utils.findRequiredView(source, R.id.btn_select_ok, "field 'btnSelectOk' and method 'onViewClicked'");
    target.btnSelectOk = Utils.castView(view, R.id.btn_select_ok, "field 'btnSelectOk'", TextView.class);
    btnSelectOkView = view;
    // Butterknife's debouncing listener drops a tap that comes too close after another, so a
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a listener and no field; both taps go to the same onViewClicked,
    // with the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSelectActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTitle = null;
    target.lvContactSelect = null;
    target.btnSelectOk = null;

    // Removing the listeners lets go of the anonymous classes, which hold the activity.
    btnSelectOkView.setOnClickListener(null);
    btnSelectOkView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
