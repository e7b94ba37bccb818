/*
 * Binds WeiMoOneFragment to its layout. The constructor looks up three views into the fragment's
 * fields and attaches click listeners to six more: four ids go to onViewClicked and two go to
 * onTitleViewClicked. Each clickable view is kept in a field so that unbind can remove its
 * listener and drop the reference. unbind also nulls the fragment's view fields and may be called
 * only once.
 */
package im.lianliao.app.fragment.weimo;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class WeiMoOneFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: unbind clears it, and throws if it is already null.
   */
  private WeiMoOneFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View searchContractView;

  private View rlSearchView;

  private View tvAddContractView;

  private View reportView;

  private View gotoQrcodeView;

  private View gotoScanView;

  public WeiMoOneFragment_ViewBinding(final WeiMoOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.contractNum = Utils.findRequiredViewAsType(source, R.id.contract_num, "field 'contractNum'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.weimoroot, "field 'root'", NestedScrollView.class);
    target.recentList = Utils.findRequiredViewAsType(source, R.id.recent_list, "field 'recentList'", RecyclerView.class);
    // One local is reused for each clickable lookup before the view is stored in its own field.
    view = Utils.findRequiredView(source, R.id.search_contract, "method 'onViewClicked'");
    searchContractView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before doClick
    // passes it to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contract, "method 'onViewClicked'");
    tvAddContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two ids go to onTitleViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.goto_qrcode, "method 'onTitleViewClicked'");
    gotoQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_scan, "method 'onTitleViewClicked'");
    gotoScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeiMoOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a second call fails the check above.
    this.target = null;

    target.contractNum = null;
    target.root = null;
    target.recentList = null;

    // Each listener holds the final target captured in the constructor, so removing it stops the
    // views from keeping the fragment reachable.
    searchContractView.setOnClickListener(null);
    searchContractView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvAddContractView.setOnClickListener(null);
    tvAddContractView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    gotoQrcodeView.setOnClickListener(null);
    gotoQrcodeView = null;
    gotoScanView.setOnClickListener(null);
    gotoScanView = null;
  }
}
