/*
 * Assigns NewMomentFragment's list view from the inflated layout by id, and clears that field
 * again on unbind.
 */
package im.lianliao.app.fragment.findfriend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;

public class NewMomentFragment_ViewBinding implements Unbinder {
  private NewMomentFragment target;

  public NewMomentFragment_ViewBinding(NewMomentFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has the wrong type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_moment, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMomentFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
