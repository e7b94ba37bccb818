package im.lianliao.app.api.model.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.api.model.SimpleCallback;

import java.util.Collections;
import java.util.List;

/**
 * User infos of IM accounts; getUserInfo answers a NimUserInfo, null for an unknown account.
 */
public class UserInfoProvider {

    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /** Asks the IM service; the callback gets the info, or null with success false. */
    public void getUserInfoAsync(String account, final SimpleCallback<UserInfo> callback) {
        // Asks for one account, wrapped as a one-element list.
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        // Only the first entry is used; a null or empty answer gives null.
                        UserInfo info = result == null || result.isEmpty() ? null : result.get(0);
                        // A success code with no entry still reports failure.
                        callback.onResult(code == ResponseCode.RES_SUCCESS && info != null, info, code);
                    }
                });
    }
}
