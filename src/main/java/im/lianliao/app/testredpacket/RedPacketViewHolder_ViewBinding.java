/*
 * Binds a red packet view holder's views in the ButterKnife manner: the constructor looks up each
 * view by id in the source, stores it in the holder's fields and routes clicks on three of them to
 * the holder's onClick, while unbind reverses all of it and may run only once.
 */
package im.lianliao.app.testredpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;

public class RedPacketViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value here means the bindings were already released.
   */
  private RedPacketViewHolder target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View ivOpenRedpacketView;
  private View ivRpBackNoView;
  private View recInfoView;

  public RedPacketViewHolder_ViewBinding(final RedPacketViewHolder target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.rec_user_head, "field 'headImg'", HeadImageView.class);
    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView then
    // checks the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_open_redpacket, "field 'iv_open_redpacket' and method 'onClick'");
    target.iv_open_redpacket = Utils.castView(view, R.id.iv_open_redpacket, "field 'iv_open_redpacket'", ImageView.class);
    ivOpenRedpacketView = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a double tap
    // reaches onClick once; all three views share that handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rp_back_no, "field 'iv_rp_back_no' and method 'onClick'");
    target.iv_rp_back_no = Utils.castView(view, R.id.iv_rp_back_no, "field 'iv_rp_back_no'", ImageView.class);
    ivRpBackNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.rec_redpacket_status = Utils.findRequiredViewAsType(source, R.id.rec_redpacket_status, "field 'rec_redpacket_status'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.rec_user, "field 'nickName'", TextView.class);
    target.tvBless = Utils.findRequiredViewAsType(source, R.id.rec_bless_content, "field 'tvBless'", TextView.class);


    view = Utils.findRequiredView(source, R.id.rec_info, "field 'rec_info' and method 'onClick'");
    target.rec_info = Utils.castView(view, R.id.rec_info, "field 'rec_info'", TextView.class);
    recInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  public void unbind() {
    RedPacketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.iv_open_redpacket = null;
    target.iv_rp_back_no = null;

    target.rec_redpacket_status = null;

    target.nickName = null;
    target.tvBless = null;
    target.rec_info = null;

    // Removing the listeners drops the anonymous instances that hold the target, so the holder is
    // no longer reachable through its old views.
    ivOpenRedpacketView.setOnClickListener(null);
    ivOpenRedpacketView = null;
    ivRpBackNoView.setOnClickListener(null);
    ivRpBackNoView = null;
    recInfoView.setOnClickListener(null);
    recInfoView = null;
  }
}
