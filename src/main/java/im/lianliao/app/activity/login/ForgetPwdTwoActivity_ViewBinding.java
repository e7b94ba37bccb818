/*
 * Connects a ForgetPwdTwoActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores typed references in the activity's fields. Clicks on the
 * get-check, eye, confirm and back views all go to the one onViewClicked(View) method, which tells
 * them apart by the view passed in. unbind reverses this once: it clears the fields and listeners,
 * and a second call throws.
 */
package im.lianliao.app.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class ForgetPwdTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ForgetPwdTwoActivity target;

  /**
   * Own copies of each clickable view, because unbind nulls the activity's fields first and
   * iv_back is bound to no field at all.
   */
  private View getCheckView;
  private View eyeView;
  private View altConfimView;
  private View ivBackView;

  public ForgetPwdTwoActivity_ViewBinding(ForgetPwdTwoActivity target) {
    // Searches the window's decor view, so every id is looked up in the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdTwoActivity_ViewBinding(final ForgetPwdTwoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_num_tip, "field 'tvPhone'", TextView.class);
    target.edCheckCode = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'edCheckCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_check, "field 'getCheck' and method 'onViewClicked'");
    target.getCheck = Utils.castView(view, R.id.get_check, "field 'getCheck'", Button.class);
    getCheckView = view;
    // The debouncing listener ignores further clicks until a posted re-enable has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userPwdInput = Utils.findRequiredViewAsType(source, R.id.user_pwd_input, "field 'userPwdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alt_confim, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.alt_confim, "field 'btnConfirm'", Button.class);
    altConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only clicked, never read, so it gets a listener but no cast or field.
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
    ForgetPwdTwoActivity target = this.target;
    // A repeated unbind fails here before it can touch views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edCheckCode = null;
    target.getCheck = null;
    target.userPwdInput = null;
    target.eye = null;
    target.btnConfirm = null;

    // Detaching the listeners lets these views drop the anonymous objects that still reference the
    // activity.
    getCheckView.setOnClickListener(null);
    getCheckView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    altConfimView.setOnClickListener(null);
    altConfimView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
