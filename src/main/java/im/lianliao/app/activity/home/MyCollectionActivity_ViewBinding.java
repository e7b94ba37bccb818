/*
 * Binds MyCollectionActivity's list field, its empty-placeholder field and its back button to the
 * window's views, and clears them on unbind. updateUi in the activity toggles these two views, so
 * calling it after unbind would find null fields.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View ivBackView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up here at bind time.
    target.collectList = Utils.findRequiredViewAsType(source, R.id.collect_list, "field 'collectList'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_collect, "field 'emptyView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable, so its fields can still be set to null after
    // this.target is cleared.
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectList = null;
    target.emptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
