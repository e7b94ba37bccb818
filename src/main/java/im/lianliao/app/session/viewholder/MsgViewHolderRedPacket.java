package im.lianliao.app.session.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.NetUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import im.lianliao.app.R;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.business.session.viewholder.MsgViewHolderBase;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import im.lianliao.app.config.DataCache;
import im.lianliao.app.redpacket.RedPacketClient;
import im.lianliao.app.session.extension.RedPacketAttachment;

/**
 * @Description: 红包类型消息的ViewHolder
 */

public class MsgViewHolderRedPacket extends MsgViewHolderBase {

    private TextView revContentText;
    private TextView sendContentText;

    private RelativeLayout sendView;
    private RelativeLayout revView;
    private TextView singleRevText;
    private TextView singleSendText;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.red_packet_item;
    }

    @Override
    protected void inflateContentView() {
        sendContentText = findViewById(R.id.tv_bri_mess_send);
        sendView = findViewById(R.id.bri_send);

        revContentText = findViewById(R.id.tv_bri_mess_rev);
        singleRevText = findViewById(R.id.single_rev_flag);
        singleSendText = findViewById(R.id.single_send_flag);
        revView = findViewById(R.id.bri_rev);

    }

    /**
     * Greys out the bubble once the local extension marks the packet as received, and shows only
     * the side that matches the sender.
     */
    @Override
    protected void bindContentView() {
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();


        // Defaults to not received when there is no local extension; if the extension exists but
        // has no "isReceive" key, unboxing the null fails.
        boolean isReceive = false;
        if(message.getLocalExtension() != null) {
            isReceive = (boolean) message.getLocalExtension().get("isReceive");
        }

        if(isReceive) {
            sendView.setAlpha(0.5f);
            revView.setAlpha(0.5f);
        } else {
            sendView.setAlpha(1f);
            revView.setAlpha(1f);
        }


        // Only one of the send and receive layouts is visible at a time, and the personal-packet
        // flag follows the same side.
        if (!isReceivedMessage()) {
            sendView.setVisibility(View.VISIBLE);
            revView.setVisibility(View.GONE);

            sendContentText.setText(attachment.getRpContent());
            if (attachment.isRpPersonal()) {
                singleSendText.setVisibility(View.VISIBLE);
            } else singleSendText.setVisibility(View.GONE);
        } else {
            sendView.setVisibility(View.GONE);
            revView.setVisibility(View.VISIBLE);

            revContentText.setText(attachment.getRpContent());
            if (attachment.isRpPersonal()) {
                singleRevText.setVisibility(View.VISIBLE);
            } else singleRevText.setVisibility(View.GONE);
        }



    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    /**
     * Opens the red packet dialog for team and P2P sessions; other session types do nothing.
     */
    @Override
    protected void onItemClick() {
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        // When offline this only clears any progress dialog, warns and returns.
        if (!NetUtil.isConnected(context)) {
            if (DialogMaker.isShowing()){
               DialogMaker.dismissProgressDialog();
            }
            ToastUtil.warn("网络连接失败，请稍后再点");
            return;
        }
        if (message.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(message.getSessionId());
            // In a team, members may open the packet only when they are not muted and the whole
            // team is not muted.
            if(!NimUIKit.getTeamProvider().getTeamMember(message.getSessionId(), DataCache.getAccount()).isMute()
                    && !team.isAllMute()){ // 未被禁言
                RedPacketClient.startOpenRpDialog((Activity) context, message, message.getSessionId(), attachment.getRpId());
            } else if(DataCache.getAccount().equals(team.getCreator())) { // 群主
                RedPacketClient.startOpenRpDialog((Activity) context, message, message.getSessionId(), attachment.getRpId());
            }
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            RedPacketClient.startOpenRpDialog((Activity) context, message, message.getSessionId(), attachment.getRpId());
        }
    }
}
