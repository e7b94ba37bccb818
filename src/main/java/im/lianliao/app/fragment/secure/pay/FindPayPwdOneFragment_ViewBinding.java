package im.lianliao.app.fragment.secure.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class FindPayPwdOneFragment_ViewBinding implements Unbinder {
  private FindPayPwdOneFragment target;

  private View getCheckView;
  private View btnCheckSmsView;

  public FindPayPwdOneFragment_ViewBinding(final FindPayPwdOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.get_check, "field 'getCheck' and method 'onViewClicked'");
    target.getCheck = Utils.castView(view, R.id.get_check, "field 'getCheck'", Button.class);
    getCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_sms_lg, "field 'btnCheckSms' and method 'onViewClicked'");
    target.btnCheckSms = Utils.castView(view, R.id.check_sms_lg, "field 'btnCheckSms'", Button.class);
    btnCheckSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_show, "field 'tvPhone'", TextView.class);
    target.edCheckCode = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'edCheckCode'", EditText.class);
  }

  @Override
  public void unbind() {
    FindPayPwdOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCheck = null;
    target.btnCheckSms = null;
    target.tvPhone = null;
    target.edCheckCode = null;

    getCheckView.setOnClickListener(null);
    getCheckView = null;
    btnCheckSmsView.setOnClickListener(null);
    btnCheckSmsView = null;
  }
}
