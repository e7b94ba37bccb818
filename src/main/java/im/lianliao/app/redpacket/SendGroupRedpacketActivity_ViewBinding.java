/*
 * Binds SendGroupRedpacketActivity's views: the constructor looks up each id under the given root,
 * assigns the activity's fields, and gives five clickable views debouncing listeners that all call
 * onViewClicked. unbind reverses this, nulling the fields and removing the listeners, and may run
 * only once per instance.
 */
package im.lianliao.app.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;
import im.lianliao.app.view.FixedCursorEditText;

public class SendGroupRedpacketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SendGroupRedpacketActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View changeRpStatusView;
  private View btnPutinView;
  private View tvBackView;
  private View llPeakRecLayoutView;
  private View backView;

  public SendGroupRedpacketActivity_ViewBinding(SendGroupRedpacketActivity target) {
    // With no root given, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SendGroupRedpacketActivity_ViewBinding(final SendGroupRedpacketActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type, so layout
    // changes fail here at bind time.
    target.etPeakAmount = Utils.findRequiredViewAsType(source, R.id.et_peak_amount, "field 'etPeakAmount'", FixedCursorEditText.class);
    target.etPeakNum = Utils.findRequiredViewAsType(source, R.id.et_peak_num, "field 'etPeakNum'", FixedCursorEditText.class);
    target.rpStatusTip = Utils.findRequiredViewAsType(source, R.id.rp_status_tip, "field 'rpStatusTip'", TextView.class);
    target.tvGroupMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_group_member_num, "field 'tvGroupMemberNum'", TextView.class);
    target.etPeakMessage = Utils.findRequiredViewAsType(source, R.id.et_peak_message, "field 'etPeakMessage'", EditText.class);
    target.tvAmountForShow = Utils.findRequiredViewAsType(source, R.id.tv_amount_for_show, "field 'tvAmountForShow'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.change_rp_status, "field 'tvChangeRpStatus' and method 'onViewClicked'");
    target.tvChangeRpStatus = Utils.castView(view, R.id.change_rp_status, "field 'tvChangeRpStatus'", TextView.class);
    changeRpStatusView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPeakAll = Utils.findRequiredViewAsType(source, R.id.tv_peak_all, "field 'tvPeakAll'", TextView.class);
    target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_peak_amount_tip, "field 'tvAmountTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_putin, "field 'btnPutin' and method 'onViewClicked'");
    target.btnPutin = Utils.castView(view, R.id.btn_putin, "field 'btnPutin'", Button.class);
    btnPutinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back, ll_peak_rec_layout and back have no fields; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peak_rec_layout, "method 'onViewClicked'");
    llPeakRecLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendGroupRedpacketActivity target = this.target;
    // A second call throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPeakAmount = null;
    target.etPeakNum = null;
    target.rpStatusTip = null;
    target.tvGroupMemberNum = null;
    target.etPeakMessage = null;
    target.tvAmountForShow = null;
    target.tvChangeRpStatus = null;
    target.tvPeakAll = null;
    target.tvAmountTip = null;
    target.btnPutin = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    changeRpStatusView.setOnClickListener(null);
    changeRpStatusView = null;
    btnPutinView.setOnClickListener(null);
    btnPutinView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llPeakRecLayoutView.setOnClickListener(null);
    llPeakRecLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
