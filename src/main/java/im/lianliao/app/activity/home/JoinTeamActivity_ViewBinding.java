/*
 * Connects JoinTeamActivity's three display fields and its two buttons to the views of the window,
 * and undoes those links on unbind. The back button and the join button both call the same
 * onViewClicked(View), which tells them apart by view id, so the clicked view must be the one
 * passed through.
 */
package im.lianliao.app.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class JoinTeamActivity_ViewBinding implements Unbinder {
  private JoinTeamActivity target;

  private View ivBackView;

  private View requestInTeamView;

  public JoinTeamActivity_ViewBinding(JoinTeamActivity target) {
    // The one-argument form searches the whole window's decor view, so it works only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
    this.target = target;

    target.teamImg = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'teamImg'", ImageView.class);
    target.teamInName = Utils.findRequiredViewAsType(source, R.id.team_in_name, "field 'teamInName'", TextView.class);
    target.teamInId = Utils.findRequiredViewAsType(source, R.id.team_in_id, "field 'teamInId'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a click that follows another too closely, which keeps a
    // double tap from sending two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_in_team, "method 'onViewClicked'");
    requestInTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinTeamActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamImg = null;
    target.teamInName = null;
    target.teamInId = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    requestInTeamView.setOnClickListener(null);
    requestInTeamView = null;
  }
}
