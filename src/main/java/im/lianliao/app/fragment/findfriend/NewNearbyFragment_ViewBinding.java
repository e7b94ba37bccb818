/*
 * Binds NewNearbyFragment's list view from the inflated layout by id and clears it again on
 * unbind.
 */
package im.lianliao.app.fragment.findfriend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;

public class NewNearbyFragment_ViewBinding implements Unbinder {
  private NewNearbyFragment target;

  public NewNearbyFragment_ViewBinding(NewNearbyFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view's type does not match.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_moment, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewNearbyFragment target = this.target;
    // A second call throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
