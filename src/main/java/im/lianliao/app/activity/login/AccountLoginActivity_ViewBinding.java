/*
 * Binds AccountLoginActivity's layout container, phone and password inputs, agreement tip, login
 * button and eye icon, and sends clicks from seven views to the single onViewClicked(View), which
 * must tell them apart by id. The login button and the eye are both stored as fields and given
 * listeners. unbind clears the six fields and all seven listeners, in the same grouping as the
 * constructor.
 */
package im.lianliao.app.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  private View btnLoginView;
  private View eyeView;
  private View codeLoginView;
  private View registerView;
  private View tvForgetPwdView;
  private View ivBackView;
  private View freeUserView;

  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // The decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContent'", RelativeLayout.class);
    View view;
    // The description string names both the field and the method, so a missing btn_land reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_land, "field 'btnLogin' and method 'onViewClicked'");
    // castView checks that the found view is a Button before it is stored; a mismatch throws.
    target.btnLogin = Utils.castView(view, R.id.btn_land, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Debounced clicks reach the activity as onViewClicked(p0), with p0 the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the login button: the eye image is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are fields only and get no listener.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.user_name_input, "field 'edPhone'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.user_pwd_input, "field 'mPwd'", EditText.class);
    target.xieyiTip = Utils.findRequiredViewAsType(source, R.id.xieyi_tip, "field 'xieyiTip'", TextView.class);
    // The remaining views are click-only; each reference is kept in a field here so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.code_login, "method 'onViewClicked'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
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
    view = Utils.findRequiredView(source, R.id.free_user, "method 'onViewClicked'");
    freeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    // Throws on a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.btnLogin = null;
    target.eye = null;
    target.edPhone = null;
    target.mPwd = null;
    target.xieyiTip = null;

    // Detaching listeners drops the anonymous listeners' hold on the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    freeUserView.setOnClickListener(null);
    freeUserView = null;
  }
}
