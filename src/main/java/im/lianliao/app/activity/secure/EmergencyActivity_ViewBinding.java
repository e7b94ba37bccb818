/*
 * Binds EmergencyActivity's two contact-tip text views to fields and sends clicks on five views to
 * its single onViewClicked handler. The five clickable views (back icon, two contact slots,
 * jump_contract and btn_land) have no activity fields; they are held here only so unbind can
 * remove their listeners. unbind may run once, and it nulls both tip fields and all five view
 * references.
 */
package im.lianliao.app.activity.secure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class EmergencyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; when it is null, the binding counts as cleared.
   */
  private EmergencyActivity target;

  private View ivBackView;
  private View emergencyContractOneView;
  private View emergencyContractTwoView;
  private View jumpContractView;
  private View btnLandView;

  public EmergencyActivity_ViewBinding(EmergencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyActivity_ViewBinding(final EmergencyActivity target, View source) {
    this.target = target;

    // contractTip1 and contractTip2 are display fields without listeners; both must exist as
    // TextViews or binding throws.
    target.contractTip1 = Utils.findRequiredViewAsType(source, R.id.contract_tip_1, "field 'contractTip1'", TextView.class);
    target.contractTip2 = Utils.findRequiredViewAsType(source, R.id.contract_tip_2, "field 'contractTip2'", TextView.class);
    View view;
    // All five listeners call the same handler with the clicked view, so onViewClicked must switch
    // on its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two contact slots are separate views with separate listeners but one shared handler.
    view = Utils.findRequiredView(source, R.id.emergency_contract_one, "method 'onViewClicked'");
    emergencyContractOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emergency_contract_two, "method 'onViewClicked'");
    emergencyContractTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_contract, "method 'onViewClicked'");
    jumpContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_land is bound last; like the others, a missing id throws with a message naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_land, "method 'onViewClicked'");
    btnLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyActivity target = this.target;
    // Fails on a second call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractTip1 = null;
    target.contractTip2 = null;

    // Each listener is removed before its reference is dropped, which releases the anonymous
    // listeners holding the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    emergencyContractOneView.setOnClickListener(null);
    emergencyContractOneView = null;
    emergencyContractTwoView.setOnClickListener(null);
    emergencyContractTwoView = null;
    jumpContractView.setOnClickListener(null);
    jumpContractView = null;
    btnLandView.setOnClickListener(null);
    btnLandView = null;
  }
}
