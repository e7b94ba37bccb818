/*
 * Binds the red packet dialog's views with ButterKnife, fills in the sender's avatar, name and
 * blessing from a RedPacketEntity, and turns taps on the open, back and info views into calls on a
 * listener set later. Taps made before a listener is set are dropped.
 */
package im.lianliao.app.testredpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.lianliao.app.R;
import im.lianliao.app.common.ui.imageview.HeadImageView;

/**
 * The views of the red packet dialog: the sender's head and name, the blessing, and the open,
 * back and detail buttons, whose clicks go to the OnRedPacketDialogClickListener.
 */
public class RedPacketViewHolder {

    @BindView(R.id.rec_user_head)
    HeadImageView headImg;
    @BindView(R.id.iv_open_redpacket)
    ImageView iv_open_redpacket;
    @BindView(R.id.iv_rp_back_no)
    ImageView iv_rp_back_no;
    @BindView(R.id.rec_redpacket_status)
    TextView rec_redpacket_status;
    @BindView(R.id.rec_user)
    TextView nickName;
    @BindView(R.id.rec_bless_content)
    TextView tvBless;
    @BindView(R.id.rec_info)
    TextView rec_info;

    private OnRedPacketDialogClickListener mListener;

    public RedPacketViewHolder(View view) {
        // Binding must happen here, because setData and onClick use the fields it fills; the view
        // must contain every bound id.
        ButterKnife.bind(this, view);
    }

    public void setData(RedPacketEntity entity) {
        headImg.loadAvatar(entity.avatar);
        nickName.setText(entity.name);
        tvBless.setText(entity.remark);
    }

    public void setOnRedPacketDialogClickListener(OnRedPacketDialogClickListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.iv_open_redpacket, R.id.iv_rp_back_no, R.id.rec_info})
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        // Each id maps to one listener method; the head and status views are bound but not routed
        // here.
        switch (view.getId()) {
            case R.id.iv_open_redpacket:
                mListener.onOpenClick();
                break;
            case R.id.iv_rp_back_no:
                mListener.onCloseClick();
                break;
            case R.id.rec_info:
                mListener.onCheckClick();
                break;
            default:
                break;
        }
    }
}
