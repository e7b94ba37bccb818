/*
 * Binds WeiMoContactFragment's SegmentTabLayout and UnScrollViewPager fields by id. Taps on
 * goto_qrcode and goto_scan are routed to onViewClicked through debouncing listeners. unbind nulls
 * the two fields, detaches both listeners and throws if called twice.
 */
package im.lianliao.app.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.qlibrary.tablayout.SegmentTabLayout;
import im.lianliao.app.R;
import im.lianliao.app.view.UnScrollViewPager;

public class WeiMoContactFragment_ViewBinding implements Unbinder {
  private WeiMoContactFragment target;

  private View gotoQrcodeView;
  private View gotoScanView;

  public WeiMoContactFragment_ViewBinding(final WeiMoContactFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SegmentTabLayout.class);
    // The changePage field is filled from id changePage; the lookup throws if that view is not an
    // UnScrollViewPager.
    target.changePage = Utils.findRequiredViewAsType(source, R.id.changePage, "field 'changePage'", UnScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goto_qrcode, "method 'onViewClicked'");
    gotoQrcodeView = view;
    // Both listeners pass the tapped view, so onViewClicked tells qrcode from scan by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_scan, "method 'onViewClicked'");
    gotoScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeiMoContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat call fail the check above.
    this.target = null;

    target.tabLayout = null;
    target.changePage = null;

    gotoQrcodeView.setOnClickListener(null);
    gotoQrcodeView = null;
    gotoScanView.setOnClickListener(null);
    gotoScanView = null;
  }
}
