/*
 * Binds SetLoginPwdActivity's password input, its go-home, delete and eye views, and the back and
 * jump-main views. All five click targets call onViewClicked(View), which tells them apart by the
 * view passed in. The activity keeps four fields; the five clickable views are also held here so
 * unbind can detach every listener after clearing those fields.
 */
package im.lianliao.app.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
  private SetLoginPwdActivity target;

  /**
   * Copies of the clickable views, needed because unbind nulls the activity's fields before
   * removing listeners, and back and jump-main have no fields.
   */
  private View mBtnMainView;
  private View ivDeleteView;
  private View eyeView;
  private View ivBackView;
  private View jumpMainView;

  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    // Binds against the decor view; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
    this.target = target;

    // The user_pw id fills mPwd; a missing id or a non-EditText view throws.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.user_pw, "field 'mPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_home, "field 'mBtnMain' and method 'onViewClicked'");
    // go_home is cast to TextView, so any TextView subclass such as a Button passes the check.
    target.mBtnMain = Utils.castView(view, R.id.go_home, "field 'mBtnMain'", TextView.class);
    mBtnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete icon is both a field and a click target on the same handler.
    view = Utils.findRequiredView(source, R.id.iv_delete_passwd, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete_passwd, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and jump-main are only clicked, so they are looked up without a cast or field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_main, "method 'onViewClicked'");
    jumpMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetLoginPwdActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mBtnMain = null;
    target.ivDelete = null;
    target.eye = null;

    // All five listeners are removed, including those of the two views the activity holds no field
    // for.
    mBtnMainView.setOnClickListener(null);
    mBtnMainView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jumpMainView.setOnClickListener(null);
    jumpMainView = null;
  }
}
