/*
 * Binds ContractActivity's views for ButterKnife: the constructor finds the list and the empty
 * holder by id and stores them in the activity's fields, then wires the back text to
 * onViewClicked. unbind clears those fields and the click listener. The one-argument constructor
 * searches the whole window's decor view.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View tvBackView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, so a layout change fails here rather than later with a null field.
    target.list_contact = Utils.findRequiredViewAsType(source, R.id.list_contact, "field 'list_contact'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_contact_holder, "field 'empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener ignores further clicks that come in while one is still being
    // handled, so a fast double tap runs backward() only once.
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
    ContractActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_contact = null;
    target.empty = null;

    // Dropping the listener stops the view from keeping a reference to the activity after
    // unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
