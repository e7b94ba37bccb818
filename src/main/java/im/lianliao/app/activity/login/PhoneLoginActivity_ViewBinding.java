/*
 * Binds PhoneLoginActivity's phone input and next button by id. Clicks on next and back are routed
 * to onViewClicked(View), and unbind removes both listeners and clears the fields exactly once.
 */
package im.lianliao.app.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PhoneLoginActivity target;

  /**
   * Kept here because unbind clears btnNext before removing listeners, and the back view has no
   * field in the activity.
   */
  private View btnNextView;
  private View ivBackView;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Looks up ids in the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    target.userPhoneInput = Utils.findRequiredViewAsType(source, R.id.user_phone_input, "field 'userPhoneInput'", EditText.class);
    View view;
    // One lookup serves both the field and the click method; a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.go_to_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.go_to_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneInput = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
