/*
 * Connects FindPayPwdTwoFragment to its layout. The ID input under true_num and the button under
 * check_id_card become fields, and that button's clicks reach onViewClicked. unbind clears both
 * fields and the listener and throws if called twice.
 */
package im.lianliao.app.fragment.secure.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class FindPayPwdTwoFragment_ViewBinding implements Unbinder {
  private FindPayPwdTwoFragment target;

  private View btnNextView;

  public FindPayPwdTwoFragment_ViewBinding(final FindPayPwdTwoFragment target, View source) {
    this.target = target;

    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.true_num, "field 'edIdCard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_id_card, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.check_id_card, "field 'btnNext'", Button.class);
    // This reference is kept because unbind nulls the fragment's btnNext before removing the
    // listener, and only this reference still reaches the button at that point.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPayPwdTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edIdCard = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
