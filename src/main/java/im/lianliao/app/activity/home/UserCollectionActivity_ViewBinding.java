/*
 * ButterKnife binding for UserCollectionActivity: the constructor finds the list, empty view and
 * back button in a root view, assigns the first two to the activity's fields and routes
 * back-button clicks to onViewClicked; unbind undoes this.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class UserCollectionActivity_ViewBinding implements Unbinder {
  private UserCollectionActivity target;

  private View ivBackView;

  public UserCollectionActivity_ViewBinding(UserCollectionActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UserCollectionActivity_ViewBinding(final UserCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of the wrong type, naming the field in the message.
    target.collectList = Utils.findRequiredViewAsType(source, R.id.collect_list, "field 'collectList'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_collect, "field 'emptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks so onViewClicked is not triggered twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserCollectionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectList = null;
    target.emptyView = null;

    // Removing the listener drops the click handler's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
