/*
 * Binds DetailDepositFragment's three @BindView fields to the views with matching ids in the
 * inflated layout; findRequiredViewAsType fails if a view is missing or of another type. unbind
 * sets those fields back to null.
 */
package im.lianliao.app.fragment.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;

public class DetailDepositFragment_ViewBinding implements Unbinder {
  private DetailDepositFragment target;

  public DetailDepositFragment_ViewBinding(DetailDepositFragment target, View source) {
    this.target = target;

    target.collectIconFlag = Utils.findRequiredViewAsType(source, R.id.collect_icon_flag, "field 'collectIconFlag'", ImageView.class);
    target.emptyDetail = Utils.findRequiredViewAsType(source, R.id.empty_detail, "field 'emptyDetail'", RelativeLayout.class);
    // The list id is recyclerView_cash, the same id the cash screen binds.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_cash, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailDepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws IllegalStateException rather than clearing
    // twice.
    this.target = null;

    target.collectIconFlag = null;
    target.emptyDetail = null;
    target.xRecyclerView = null;
  }
}
