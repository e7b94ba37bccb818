/*
 * Connects a RedPacketActivity to its layout. The constructor looks up seven views by id into the
 * activity's fields and routes clicks on the back and more-details views to the activity's
 * onViewClicked. unbind undoes all of that. Every lookup is required, so a layout without one of
 * these ids fails at construction instead of leaving a null field.
 */
package im.lianliao.app.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  /**
   * Held only so that unbind can detach the click listeners set on these views.
   */
  private View ivBackView;
  private View moreDetailRedpacketView;

  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    // The view under root_scrollView is cast to RelativeLayout; a view of any other type there
    // makes this lookup fail with a message naming field 'root'.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_scrollView, "field 'root'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", HeadImageView.class);
    target.tvUsernameRec = Utils.findRequiredViewAsType(source, R.id.tv_username_rec, "field 'tvUsernameRec'", TextView.class);
    target.tvBless = Utils.findRequiredViewAsType(source, R.id.tv_bless, "field 'tvBless'", TextView.class);
    target.redpacketInfo = Utils.findRequiredViewAsType(source, R.id.redpacket_info, "field 'redpacketInfo'", TextView.class);
    target.userReceiveInfo = Utils.findRequiredViewAsType(source, R.id.user_receive_info, "field 'userReceiveInfo'", ListView.class);
    target.ivIPin = Utils.findRequiredViewAsType(source, R.id.pin_img, "field 'ivIPin'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops further clicks until its reset is posted back to the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_detail_redpacket, "method 'onViewClicked'");
    moreDetailRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of nulling
    // the fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.ivAvatar = null;
    target.tvUsernameRec = null;
    target.tvBless = null;
    target.redpacketInfo = null;
    target.userReceiveInfo = null;
    target.ivIPin = null;

    // Removing the listeners lets these views stop referencing the anonymous listeners, which hold
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    moreDetailRedpacketView.setOnClickListener(null);
    moreDetailRedpacketView = null;
  }
}
