package im.lianliao.app.activity.login;

import com.example.qlibrary.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import im.lianliao.app.config.DataCache;

/**
 * 注销：清除登录时保存的账号数据并退出IM
 */
public class LogoutHelper {

    /**
     * Keys written at login (SaveDataUtils, is_loaded, TokenUtils.saveLoginWmInfo) and at
     * registration, and any password that an earlier login form kept.
     * The form's input_phone_num and is_first stay.
     */
    private static final String[] LOGIN_KEYS = {
            "bind_platform", "imToken", "loginToken", "app_version", "userid", "nick_name",
            "user_phone", "user_assign", "user_head", "user_symbol", "user_location", "user_birth",
            "user_marry", "user_auth_name", "user_auth_no", "user_ali_nickName", "user_ali_uid",
            "user_blindStatus", "user_logintime", "user_sex", "user_age", "user_height", "user_auth",
            "pay_pwd", "user_pwd", "user_cash", "user_deposit", "is_loaded", "user_account",
            "user_password", "user_register_login_token", "user_info_state", "input_password"
    };

    /**
     * Removes every LOGIN_KEYS entry from "user_info", drops the cached account, then logs out of
     * IM. Any key saved at login but missing from LOGIN_KEYS survives logout.
     */
    public static void logout() {
        for (String key : LOGIN_KEYS) {
            SPUtils.removeData("user_info", key);
        }
        DataCache.setAccount(null);
        // Nothing waits on this logout's result, so local data is already cleared even if it
        // fails.
        NIMClient.getService(AuthService.class).logout();
    }
}
