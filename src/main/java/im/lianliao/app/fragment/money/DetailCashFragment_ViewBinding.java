/*
 * Looks up the three @BindView views of DetailCashFragment in the inflated layout by id and
 * assigns them to its fields; a missing or mistyped view makes the lookup fail. unbind sets those
 * fields back to null.
 */
package im.lianliao.app.fragment.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;

public class DetailCashFragment_ViewBinding implements Unbinder {
  private DetailCashFragment target;

  public DetailCashFragment_ViewBinding(DetailCashFragment target, View source) {
    this.target = target;

    target.collectIconFlag = Utils.findRequiredViewAsType(source, R.id.collect_icon_flag, "field 'collectIconFlag'", ImageView.class);
    target.emptyDetail = Utils.findRequiredViewAsType(source, R.id.empty_detail, "field 'emptyDetail'", RelativeLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_cash, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind call throw the exception above instead of clearing
    // twice.
    this.target = null;

    target.collectIconFlag = null;
    target.emptyDetail = null;
    target.xRecyclerView = null;
  }
}
