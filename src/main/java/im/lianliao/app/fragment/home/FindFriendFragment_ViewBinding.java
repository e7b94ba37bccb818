/*
 * Binds FindFriendFragment's ViewPager, SwitchButton and TabLayout fields and sends clicks on six
 * views to its one onViewClicked method. The six clickable views are held here, not in the
 * fragment, only so unbind can detach their listeners. Every listener is a
 * DebouncingOnClickListener, which shares one enabled flag across all such listeners and
 * re-enables it through a post to the main thread, so a fast double tap reaches onViewClicked
 * once.
 */
package im.lianliao.app.fragment.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import im.lianliao.app.R;
import im.lianliao.app.common.ui.widget.SwitchButton;

public class FindFriendFragment_ViewBinding implements Unbinder {
  private FindFriendFragment target;

  private View gotoScanView;
  private View gotoQrcodeView;
  private View rlPhoneContractView;
  private View rlUserGroupView;
  private View rlShopNumView;
  private View subLoginView;

  public FindFriendFragment_ViewBinding(final FindFriendFragment target, View source) {
    this.target = target;

    // Filled from the view with id xiangqing_vp; renaming either the field or that id must be
    // mirrored here.
    target.findNew = Utils.findRequiredViewAsType(source, R.id.xiangqing_vp, "field 'findNew'", ViewPager.class);
    target.protectSwitch = Utils.findRequiredViewAsType(source, R.id.protect_user, "field 'protectSwitch'", SwitchButton.class);
    target.colorTt = Utils.findRequiredViewAsType(source, R.id.color_tt, "field 'colorTt'", TabLayout.class);
    // One local is reused for each lookup; the per-view fields keep the references unbind needs.
    View view;
    view = Utils.findRequiredView(source, R.id.goto_scan, "method 'onViewClicked'");
    gotoScanView = view;
    // Each listener passes the tapped view as p0, so onViewClicked has to branch on p0's id to
    // tell the six apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_qrcode, "method 'onViewClicked'");
    gotoQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_contract, "method 'onViewClicked'");
    rlPhoneContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_group, "method 'onViewClicked'");
    rlUserGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_num, "method 'onViewClicked'");
    rlShopNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_login, "method 'onViewClicked'");
    subLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, which is what makes a repeat call throw above.
    this.target = null;

    target.findNew = null;
    target.protectSwitch = null;
    target.colorTt = null;

    // Listeners are removed so the views no longer call into the fragment if they outlive the
    // binding.
    gotoScanView.setOnClickListener(null);
    gotoScanView = null;
    gotoQrcodeView.setOnClickListener(null);
    gotoQrcodeView = null;
    rlPhoneContractView.setOnClickListener(null);
    rlPhoneContractView = null;
    rlUserGroupView.setOnClickListener(null);
    rlUserGroupView = null;
    rlShopNumView.setOnClickListener(null);
    rlShopNumView = null;
    subLoginView.setOnClickListener(null);
    subLoginView = null;
  }
}
