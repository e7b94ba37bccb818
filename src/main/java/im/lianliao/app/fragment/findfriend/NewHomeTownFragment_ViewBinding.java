/*
 * Looks up the views that NewHomeTownFragment needs in its inflated layout and assigns them to its
 * fields; unbind clears them when the view goes away.
 */
package im.lianliao.app.fragment.findfriend;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;

public class NewHomeTownFragment_ViewBinding implements Unbinder {
  private NewHomeTownFragment target;

  public NewHomeTownFragment_ViewBinding(NewHomeTownFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of the wrong type, so a
    // layout change surfaces on binding.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_moment, "field 'xRecyclerView'", XRecyclerView.class);
    target.emptyBg = Utils.findRequiredViewAsType(source, R.id.empty_new_home, "field 'emptyBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeTownFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.emptyBg = null;
  }
}
