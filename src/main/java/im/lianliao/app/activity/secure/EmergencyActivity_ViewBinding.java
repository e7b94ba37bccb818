package im.lianliao.app.activity.secure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class EmergencyActivity_ViewBinding implements Unbinder {
  private EmergencyActivity target;

  private View ivBackView;
  private View view2131296558;
  private View view2131296559;
  private View jumpContractView;
  private View btnLandView;

  public EmergencyActivity_ViewBinding(EmergencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyActivity_ViewBinding(final EmergencyActivity target, View source) {
    this.target = target;

    target.contractTip1 = Utils.findRequiredViewAsType(source, R.id.contract_tip_1, "field 'contractTip1'", TextView.class);
    target.contractTip2 = Utils.findRequiredViewAsType(source, R.id.contract_tip_2, "field 'contractTip2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296558, "method 'onViewClicked'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296559, "method 'onViewClicked'");
    view2131296559 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractTip1 = null;
    target.contractTip2 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    jumpContractView.setOnClickListener(null);
    jumpContractView = null;
    btnLandView.setOnClickListener(null);
    btnLandView = null;
  }
}
