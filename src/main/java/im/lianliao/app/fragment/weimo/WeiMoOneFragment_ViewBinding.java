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
  private WeiMoOneFragment target;

  private View view7f0903ea;

  private View view7f0903ae;

  private View view7f0904d2;

  private View view7f090379;

  private View view7f0901c9;

  private View view7f0901ca;

  public WeiMoOneFragment_ViewBinding(final WeiMoOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the ID is missing or has the wrong type, so the layout must contain
    // every bound ID.
    target.contractNum = Utils.findRequiredViewAsType(source, R.id.contract_num, "field 'contractNum'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.weimoroot, "field 'root'", NestedScrollView.class);
    target.recentList = Utils.findRequiredViewAsType(source, R.id.recent_list, "field 'recentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_contract, "method 'onViewClicked'");
    view7f0903ea = view;
    // DebouncingOnClickListener drops rapid repeat clicks on top of the fragment's own
    // FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contract, "method 'onViewClicked'");
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_qrcode, "method 'onTitleViewClicked'");
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_scan, "method 'onTitleViewClicked'");
    view7f0901ca = view;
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
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractNum = null;
    target.root = null;
    target.recentList = null;

    // Listeners are cleared so the views no longer hold a reference to the fragment after unbind.
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
