/*
 * Connects FindLoginPwdTwoFragment to its layout. The password input, the eye image and the button
 * under alt_confim (stored as btNext) become fragment fields, and the last two route clicks to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package im.lianliao.app.fragment.secure.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class FindLoginPwdTwoFragment_ViewBinding implements Unbinder {
  private FindLoginPwdTwoFragment target;

  private View eyeView;
  private View btNextView;

  public FindLoginPwdTwoFragment_ViewBinding(final FindLoginPwdTwoFragment target, View source) {
    this.target = target;

    target.userPwdInput = Utils.findRequiredViewAsType(source, R.id.user_pwd_input, "field 'userPwdInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    eyeView = view;
    // Each listener hands the clicked view to the one shared handler, which has to branch on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alt_confim, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.alt_confim, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindLoginPwdTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPwdInput = null;
    target.eye = null;
    target.btNext = null;

    // The listeners capture the constructor's target parameter, which nulling the field does not
    // release, so they are removed here.
    eyeView.setOnClickListener(null);
    eyeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
