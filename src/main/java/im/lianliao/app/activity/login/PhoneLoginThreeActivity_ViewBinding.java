/*
 * Binds PhoneLoginThreeActivity's phone label, code input, get-code button and login button by id.
 * Clicks on get-code, login and back all go to onViewClicked(View), which switches on the view id.
 * unbind clears the four fields and the three listeners once.
 */
package im.lianliao.app.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class PhoneLoginThreeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this.
   */
  private PhoneLoginThreeActivity target;

  /**
   * Stored separately because unbind nulls getCheck and btnLogin before the listeners are removed,
   * and back has no field.
   */
  private View getCheckView;
  private View btnLandView;
  private View ivBackView;

  public PhoneLoginThreeActivity_ViewBinding(PhoneLoginThreeActivity target) {
    // Binds against the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginThreeActivity_ViewBinding(final PhoneLoginThreeActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing or has another
    // view type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_num_tip, "field 'tvPhone'", TextView.class);
    target.edCheckCode = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'edCheckCode'", EditText.class);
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
    // The btn_land id fills the field btnLogin, and the click goes through the same method as
    // get_check.
    view = Utils.findRequiredView(source, R.id.btn_land, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_land, "field 'btnLogin'", Button.class);
    btnLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back needs only a listener, so it has no cast and no field.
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
    PhoneLoginThreeActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edCheckCode = null;
    target.getCheck = null;
    target.btnLogin = null;

    // Listeners are removed so the views no longer reference the activity through them.
    getCheckView.setOnClickListener(null);
    getCheckView = null;
    btnLandView.setOnClickListener(null);
    btnLandView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
