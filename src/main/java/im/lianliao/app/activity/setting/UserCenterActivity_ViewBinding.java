/*
 * Binds UserCenterActivity's profile layout. It stores the root ScrollView, the HeadImageView and
 * nine TextViews into the activity, and sends clicks from nine views, the head image included, to
 * the single onViewClicked(View). Every click goes through a debounced listener. unbind nulls the
 * eleven stored fields, removes the nine listeners and throws if called a second time.
 */
package im.lianliao.app.activity.setting;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * Views that only carry listeners are held here; headPicView is also stored in the activity as
   * headPic.
   */
  private View headPicView;
  private View rlChangeHeadView;
  private View rlUserNickView;
  private View rlUserQrcodeView;
  private View rlUserAssignView;
  private View tvMainPageView;
  private View rlUserHeightView;
  private View rlUserMarryView;
  private View tvUserMoreView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Looks every id up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // The root ScrollView is stored under nvRoot; the lookup throws IllegalStateException if
    // root_user_center is missing or is not a ScrollView.
    target.nvRoot = Utils.findRequiredViewAsType(source, R.id.root_user_center, "field 'nvRoot'", ScrollView.class);
    View view;
    // One lookup feeds both the headPic field and its click listener; castView throws if the view
    // is not a HeadImageView.
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClicked'");
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", HeadImageView.class);
    headPicView = view;
    // Tapping the head image and tapping the rl_change_head row both reach onViewClicked, which
    // sees a different id for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine TextViews are stored only, with no listener; tvPhone comes from tv_phone_user,
    // not from an id matching its name.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_user, "field 'tvPhone'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvUserCountry = Utils.findRequiredViewAsType(source, R.id.tv_user_country, "field 'tvUserCountry'", TextView.class);
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    target.tvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
    target.tvUserAssign = Utils.findRequiredViewAsType(source, R.id.tv_user_assign, "field 'tvUserAssign'", TextView.class);
    target.tvUserMarry = Utils.findRequiredViewAsType(source, R.id.tv_user_marry, "field 'tvUserMarry'", TextView.class);
    // From here on the views are click-only and are not reachable from the activity as fields.
    view = Utils.findRequiredView(source, R.id.rl_change_head, "method 'onViewClicked'");
    rlChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_nick, "method 'onViewClicked'");
    rlUserNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_qrcode, "method 'onViewClicked'");
    rlUserQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_assign, "method 'onViewClicked'");
    rlUserAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_page, "method 'onViewClicked'");
    tvMainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_height, "method 'onViewClicked'");
    rlUserHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_marry, "method 'onViewClicked'");
    rlUserMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the nine listeners; adding another clickable view needs a field, a lookup here
    // and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_more, "method 'onViewClicked'");
    tvUserMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Reading and then nulling target makes a second unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's eleven view fields become null, so code that runs after unbind must not use
    // them.
    target.nvRoot = null;
    target.headPic = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvUserId = null;
    target.tvSex = null;
    target.tvUserCountry = null;
    target.tvUserHeight = null;
    target.tvUserBirth = null;
    target.tvUserAssign = null;
    target.tvUserMarry = null;

    // Each listener is removed before its reference is dropped, so no view keeps the anonymous
    // class that refers to the activity.
    headPicView.setOnClickListener(null);
    headPicView = null;
    rlChangeHeadView.setOnClickListener(null);
    rlChangeHeadView = null;
    rlUserNickView.setOnClickListener(null);
    rlUserNickView = null;
    rlUserQrcodeView.setOnClickListener(null);
    rlUserQrcodeView = null;
    rlUserAssignView.setOnClickListener(null);
    rlUserAssignView = null;
    tvMainPageView.setOnClickListener(null);
    tvMainPageView = null;
    rlUserHeightView.setOnClickListener(null);
    rlUserHeightView = null;
    rlUserMarryView.setOnClickListener(null);
    rlUserMarryView = null;
    tvUserMoreView.setOnClickListener(null);
    tvUserMoreView = null;
  }
}
