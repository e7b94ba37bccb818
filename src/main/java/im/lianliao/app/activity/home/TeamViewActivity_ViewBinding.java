/*
 * Binds TeamViewActivity's TabLayout and ViewPager and hooks the back view to the no-argument
 * onViewClicked; unbind clears them.
 */
package im.lianliao.app.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import im.lianliao.app.R;

public class TeamViewActivity_ViewBinding implements Unbinder {
  private TeamViewActivity target;

  private View tvBackView;

  @UiThread
  public TeamViewActivity_ViewBinding(TeamViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamViewActivity_ViewBinding(final TeamViewActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws naming the field if team_tab is absent or not a TabLayout.
    target.teamTab = Utils.findRequiredViewAsType(source, R.id.team_tab, "field 'teamTab'", TabLayout.class);
    target.teamVp = Utils.findRequiredViewAsType(source, R.id.team_vp, "field 'teamVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTab = null;
    target.teamVp = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
