/*
 * Connects NewRedPacketRecordActivity to its layout for Butter Knife: the constructor looks up the
 * title view and both record lists into the activity's fields, and routes clicks on the back and
 * right-menu views to onViewClicked through debouncing listeners. unbind undoes all of this and
 * may run only once.
 */
package im.lianliao.app.redpacket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import im.lianliao.app.R;

public class NewRedPacketRecordActivity_ViewBinding implements Unbinder {
  private NewRedPacketRecordActivity target;

  private View backView;

  private View rightMenuView;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs.
   */
  public NewRedPacketRecordActivity_ViewBinding(NewRedPacketRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRedPacketRecordActivity_ViewBinding(final NewRedPacketRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has a different view
    // type; the quoted name only appears in that error message.
    target.myRpTitle = Utils.findRequiredViewAsType(source, R.id.my_rp_title, "field 'myRpTitle'", TextView.class);
    target.userRecInfo = Utils.findRequiredViewAsType(source, R.id.user_rp_rec_info, "field 'userRecInfo'", XRecyclerView.class);
    target.userSedInfo = Utils.findRequiredViewAsType(source, R.id.user_rp_sed_info, "field 'userSedInfo'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_menu, "method 'onViewClicked'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRedPacketRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRpTitle = null;
    target.userRecInfo = null;
    target.userSedInfo = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
  }
}
