/*
 * Reports the outcome of a friend request sent from NewFriendAdapter. Every outcome first
 * dismisses the DialogMaker progress dialog. Success and failure then show a toast through the
 * adapter's context: a timeout code shows the network-unavailable string, and any other code is
 * shown raw.
 */
package im.lianliao.app.adapter;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

import im.lianliao.app.R;
import im.lianliao.app.common.ToastHelper;
import im.lianliao.app.common.ui.dialog.DialogMaker;

class AddFriendCallback implements RequestCallback<Void> {

    final NewFriendAdapter adapter;

    AddFriendCallback(NewFriendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Void param) {
        DialogMaker.dismissProgressDialog();

        ToastHelper.showToast(adapter.mContext, "添加好友请求发送成功");
    }

    @Override
    public void onFailed(int code) {
        DialogMaker.dismissProgressDialog();
        if (code == ResponseCode.RES_ETIMEOUT) {
            ToastHelper.showToast(adapter.mContext, R.string.network_is_not_available);
        } else {
            ToastHelper.showToast(adapter.mContext, "on failed:" + code);
        }
    }

    @Override
    public void onException(Throwable exception) {
        // Exceptions only close the dialog; no message is shown.
        DialogMaker.dismissProgressDialog();
    }
}
