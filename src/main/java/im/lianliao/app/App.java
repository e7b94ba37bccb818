package im.lianliao.app;

import android.app.Application;

import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.session.extension.CustomAttachParser;
import im.lianliao.app.session.extension.RedPacketAttachment;
import im.lianliao.app.session.viewholder.MsgViewHolderRedPacket;

/**
 * Sets up what the static helpers need before any screen starts: the app context for SPUtils and
 * ToastUtil, the swipe-back helper, the IM client, and the red-packet message type.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in Application.onCreate, which comes before any activity is created, so the static
        // helpers have a context by the time a screen uses them.
        SPUtils.init(this);
        ToastUtil.init(this);
        BGASwipeBackHelper.init(this, null);
        NIMClient.init(this);
        NimUIKit.init(this);
        // The message service is fetched only after NIMClient.init above, so this registration has
        // to stay below it.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
    }
}
