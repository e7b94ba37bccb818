/*
 * Binds UserFragment's display fields and routes clicks on twelve views, among them rl_user_info,
 * to its single onViewClicked method. The constructor first fills five text and image fields, then
 * alternates between plain field lookups and click wiring. Every lookup is required, so a missing
 * id or wrong type throws while binding rather than later. Each clickable view is kept in a
 * private field here only so unbind can remove its listener. unbind nulls the seven fragment
 * fields, clears the twelve listeners and throws if called a second time.
 */
package im.lianliao.app.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View rlUserInfoView;
  private View gotoScanView;
  private View rlHelpView;
  private View rlAuthView;
  private View rlSettingView;
  private View gotoQrcodeView;
  private View rlMoneyView;
  private View rlSecView;
  private View rlQzoneView;
  private View rlPinglunMsgView;
  private View rlPinglunCollectView;
  private View userMoreNextView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Display-only fields: they are bound by type and get no listener from this binding.
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    // Bound as HeadImageView, so img_head in the layout must be that class or a subclass, or the
    // type check throws.
    target.head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'head'", HeadImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    View view;
    // One lookup serves two uses: castView fills the RelativeLayout field, and the same view gets
    // the click listener. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked must branch on its id to tell the twelve targets
        // apart.
        target.onViewClicked(p0);
      }
    });
    // Bound between click targets; each lookup is independent by id, so this position in the
    // sequence does not matter.
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollView, "field 'rootScrollView'", ScrollView.class);
    // The goto_scan and goto_qrcode ids also appear in other bindings; each lookup searches only
    // this fragment's own source view.
    view = Utils.findRequiredView(source, R.id.goto_scan, "method 'onViewClicked'");
    gotoScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth, "method 'onViewClicked'");
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_money, "method 'onViewClicked'");
    rlMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sec, "method 'onViewClicked'");
    rlSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qzone, "method 'onViewClicked'");
    rlQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pinglun_msg, "method 'onViewClicked'");
    rlPinglunMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pinglun_collect, "method 'onViewClicked'");
    rlPinglunCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the twelve click targets. A new one needs a field here, a listener like
    // these and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.user_more_next, "method 'onViewClicked'");
    userMoreNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.tvMoneyNum = null;
    target.head = null;
    target.tvAuth = null;
    target.userPhone = null;
    target.tvUserName = null;
    // The field is nulled here, but rlUserInfoView still holds the same view until its listener is
    // removed below.
    target.rlUserInfo = null;
    target.rootScrollView = null;

    // Listeners are cleared in the order they were set; removing them stops retained views from
    // calling into a detached fragment.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    gotoScanView.setOnClickListener(null);
    gotoScanView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    gotoQrcodeView.setOnClickListener(null);
    gotoQrcodeView = null;
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlSecView.setOnClickListener(null);
    rlSecView = null;
    rlQzoneView.setOnClickListener(null);
    rlQzoneView = null;
    rlPinglunMsgView.setOnClickListener(null);
    rlPinglunMsgView = null;
    rlPinglunCollectView.setOnClickListener(null);
    rlPinglunCollectView = null;
    userMoreNextView.setOnClickListener(null);
    userMoreNextView = null;
  }
}
