/*
 * Binds InputInfoActivity's profile-form views to its fields and sends clicks on nine views to its
 * single onViewClicked handler. Three kinds of binding appear: views that are both a field and a
 * click target (avatar, birthday, height, marriage), input views that are fields only (nickname,
 * gender), and views that are click targets only. Every click target is also kept in a private
 * field so unbind can remove its listener. unbind may run once; it nulls the six activity fields
 * and the nine private view references.
 */
package im.lianliao.app.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;

public class InputInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; when it is null, the binding counts as cleared.
   */
  private InputInfoActivity target;

  /**
   * One reference per clickable view, held only so unbind can call setOnClickListener(null) on it.
   */
  private View userIconView;
  private View tvBirthdayView;
  private View registerHeightView;
  private View registerMarryView;
  private View titleBackView;
  private View registerDoneView;
  private View moreHeightView;
  private View moreMarryView;
  private View moreBirthdayView;

  public InputInfoActivity_ViewBinding(InputInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputInfoActivity_ViewBinding(final InputInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    // castView throws if the view under user_icon is not a HeadImageView, so the field type and
    // the layout must agree.
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", HeadImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname input and gender group are read by the activity rather than clicked, so they
    // get no listener.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'userGender'", RadioGroup.class);
    // Birthday, height and marriage views follow the same pattern as the avatar: the view is found
    // once, cast into its field, then given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_height, "field 'registerHeight' and method 'onViewClicked'");
    target.registerHeight = Utils.castView(view, R.id.register_height, "field 'registerHeight'", TextView.class);
    registerHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_marry, "field 'registerMarry' and method 'onViewClicked'");
    target.registerMarry = Utils.castView(view, R.id.register_marry, "field 'registerMarry'", TextView.class);
    registerMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only take clicks: none of them gets an activity field, only a private
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_done, "method 'onViewClicked'");
    registerDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // more_height, more_marry and more_birthday share the one handler with every other view here,
    // so onViewClicked must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.more_height, "method 'onViewClicked'");
    moreHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_marry, "method 'onViewClicked'");
    moreMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_birthday, "method 'onViewClicked'");
    moreBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInfoActivity target = this.target;
    // Throws on a second call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // target has already been detached from this binding, so the order of the field and listener
    // blocks below does not matter.
    target.userIcon = null;
    target.tvNickname = null;
    target.userGender = null;
    target.tvBirthday = null;
    target.registerHeight = null;
    target.registerMarry = null;

    // Each listener is removed before its reference is nulled, so no view keeps the anonymous
    // listener that points back at the activity.
    userIconView.setOnClickListener(null);
    userIconView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    registerHeightView.setOnClickListener(null);
    registerHeightView = null;
    registerMarryView.setOnClickListener(null);
    registerMarryView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    registerDoneView.setOnClickListener(null);
    registerDoneView = null;
    moreHeightView.setOnClickListener(null);
    moreHeightView = null;
    moreMarryView.setOnClickListener(null);
    moreMarryView = null;
    moreBirthdayView.setOnClickListener(null);
    moreBirthdayView = null;
  }
}
