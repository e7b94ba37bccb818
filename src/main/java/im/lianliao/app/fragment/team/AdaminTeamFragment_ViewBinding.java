/*
 * Finds AdaminTeamFragment's team list and its empty-state layout in the inflated layout by id and
 * type, and nulls both on unbind; binding fails if either id is missing or has another view type.
 */
package im.lianliao.app.fragment.team;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.lianliao.app.R;

public class AdaminTeamFragment_ViewBinding implements Unbinder {
  private AdaminTeamFragment target;

  public AdaminTeamFragment_ViewBinding(AdaminTeamFragment target, View source) {
    this.target = target;

    target.lvTeamAll = Utils.findRequiredViewAsType(source, R.id.listView_team_manager, "field 'lvTeamAll'", ListView.class);
    target.emptyAllTeam = Utils.findRequiredViewAsType(source, R.id.empty_ower_team, "field 'emptyAllTeam'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdaminTeamFragment target = this.target;
    // A second unbind throws, because target is cleared on the first; the fields are nulled
    // afterward so the fragment holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTeamAll = null;
    target.emptyAllTeam = null;
  }
}
