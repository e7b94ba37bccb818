/*
 * Handles a tap on a red packet with up to two openRedpacket calls that share the account, group
 * id and rpId. The first call, with 0, reads the packet. From that result the code shows the
 * details, an expired dialog or an open dialog. Only the open button in the open dialog makes the
 * second call, with 1, which takes the packet. A successful take, or finding this account among
 * the server's receivers, writes a local flag on the message so that later taps go to the details
 * without calling the server.
 */
package im.lianliao.app.redpacket;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dl.common.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.api.NimUIKit;
import im.lianliao.app.common.ui.dialog.DialogMaker;
import im.lianliao.app.entity.RedPacket;
import im.lianliao.app.retrofit.RetrofitUtils;
import im.lianliao.app.retrofit.StringCallBack;
import im.lianliao.app.utils.TokenUtils;
import im.lianliao.app.view.RedPacketDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 点击聊天中的红包：读取红包（open=0），未领完时弹出拆红包对话框，拆开（open=1）后标记消息已领并打开红包详情。
 * The sender's own packet, and one already taken by this account, go straight to the details.
 */
public class RedPacketClient {

    private static final String KEY_IS_RECEIVE = "isReceive";

    public static void startOpenRpDialog(final Activity activity, final IMMessage message, final String sessionId, final String rpId) {
        final String account = NimUIKit.getAccount();
        // A P2P packet has no group; the server takes an empty group id for it.
        final String groupId = message.getSessionType() == SessionTypeEnum.Team ? sessionId : "";
        // Both shortcuts skip the network. NimUIKit.getAccount must be non-null here, because
        // equals is called on it.
        if (account.equals(message.getFromAccount()) || isReceived(message)) {
            RedPacketActivity.start(activity, account, groupId, rpId);
            return;
        }
        // The progress dialog is opened not cancelable, and stays up until onResponse or onFailure
        // dismisses it.
        DialogMaker.showProgressDialog(activity, "", false);
        RetrofitUtils.getInstance().getRedPacketService()
                .openRedpacket(TokenUtils.getAuthenHeader(), account, groupId, 0, rpId)
                .enqueue(new StringCallBack<RedPacket>() {
                    @Override
                    public void onResponse(Call<RedPacket> call, Response<RedPacket> response) {
                        DialogMaker.dismissProgressDialog();
                        // A transport-level error or an empty body is reported separately from a
                        // business error, which comes back as a non-200 code inside a successful
                        // body.
                        if (!response.isSuccessful() || response.body() == null) {
                            ToastUtil.warn("数据异常");
                            return;
                        }
                        if (response.body().getCode() != 200) {
                            ToastUtil.warn(response.body().getMsg());
                            return;
                        }
                        showDialog(activity, message, account, groupId, rpId, response.body().getData());
                    }

                    @Override
                    public void onFailure(Call<RedPacket> call, Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.warn("网络连接失败，请稍后再点");
                    }
                });
    }

    private static void showDialog(final Activity activity, final IMMessage message, final String account,
                                   final String groupId, final String rpId, RedPacket.DataBean data) {
        // When the server lists this account as a receiver but the message had no local flag, the
        // flag is written now, so the next tap takes the shortcut in startOpenRpDialog.
        if (hasReceiver(data, account)) {
            markReceived(message);
            RedPacketActivity.start(activity, account, groupId, rpId);
            return;
        }
        String senderId = data.getUser().get_id();
        // The avatar comes from the local user-info cache by sender id and is null when the sender
        // isn't cached. The name comes from the server response.
        UserInfo sender = NimUIKit.getUserInfoProvider().getUserInfo(senderId);
        String avatar = sender == null ? null : sender.getAvatar();
        String name = data.getUser().getNickname();
        // For a finished packet, the dialog's only action besides cancel is to open the details.
        // No take is attempted.
        if (data.isIsFinish()) {
            RedPacketDialog.openRedPacketExpire(activity, avatar, name, new RedPacketDialog.ItemClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    RedPacketActivity.start(activity, account, groupId, rpId);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return;
        }
        RedPacketDialog.openRedPacketNoFinish(activity, avatar, name, senderId, data.getTitle(), new RedPacketDialog.OpenClickListener() {
            @Override
            public void onOpen(Dialog dialog, View v) {
                // The button is disabled before the request is sent, so a second tap can't start a
                // second take. grab turns it back on only after a network failure.
                v.setEnabled(false);
                grab(activity, dialog, v, message, account, groupId, rpId);
            }

            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                RedPacketActivity.start(activity, account, groupId, rpId);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 拆红包：open=1. On success the message is marked received and the details open.
     */
    private static void grab(final Activity activity, final Dialog dialog, final View openView, final IMMessage message,
                             final String account, final String groupId, final String rpId) {
        RetrofitUtils.getInstance().getRedPacketService()
                .openRedpacket(TokenUtils.getAuthenHeader(), account, groupId, 1, rpId)
                .enqueue(new StringCallBack<RedPacket>() {
                    @Override
                    public void onResponse(Call<RedPacket> call, Response<RedPacket> response) {
                        // The dialog closes on every response, errors included, so after an error
                        // the user has to tap the bubble again to retry.
                        dialog.dismiss();
                        if (!response.isSuccessful() || response.body() == null) {
                            ToastUtil.warn("数据异常");
                            return;
                        }
                        if (response.body().getCode() != 200) {
                            ToastUtil.warn(response.body().getMsg());
                            return;
                        }
                        markReceived(message);
                        RedPacketActivity.start(activity, account, groupId, rpId);
                    }

                    @Override
                    public void onFailure(Call<RedPacket> call, Throwable t) {
                        // After a network failure the dialog stays open with its button enabled
                        // again, so the take can be retried from the same dialog.
                        openView.setEnabled(true);
                        ToastUtil.warn("网络连接失败，请稍后再点");
                    }
                });
    }

    private static boolean isReceived(IMMessage message) {
        Map<String, Object> extension = message.getLocalExtension();
        // Boolean.TRUE.equals is false for a missing key or a non-Boolean value, so only an
        // explicit true counts as received.
        return extension != null && Boolean.TRUE.equals(extension.get(KEY_IS_RECEIVE));
    }

    private static boolean hasReceiver(RedPacket.DataBean data, String account) {
        // A null receiver list means nobody has taken the packet yet.
        if (data.getReceiver() == null) {
            return false;
        }
        for (RedPacket.DataBean.ReceiverBean receiver : data.getReceiver()) {
            // A match is checked by server user id against this account. The first match ends the
            // scan.
            if (account.equals(receiver.get_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the local extension "isReceive" that the red-packet bubble reads to grey itself out.
     */
    private static void markReceived(IMMessage message) {
        Map<String, Object> extension = message.getLocalExtension();
        // Starts a new map when the message has no local extension yet; any keys that already
        // exist are kept.
        if (extension == null) {
            extension = new HashMap<>();
        }
        extension.put(KEY_IS_RECEIVE, true);
        message.setLocalExtension(extension);
        // updateIMMessage stores the changed extension with the message, so the flag is still
        // there when the message is loaded again.
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }
}
