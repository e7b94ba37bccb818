package im.lianliao.app.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import im.lianliao.app.api.NimUIKit;

/**
 * Names of IM users as shown on screen.
 */
public class UserInfoHelper {

    /** The user's nickname, or the account itself when the user has none. */
    public static String getUserName(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        // A missing user info or an empty name falls back to the account, so the result is empty
        // only when the account is.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return account;
    }
}
