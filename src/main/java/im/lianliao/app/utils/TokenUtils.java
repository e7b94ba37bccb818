/*
 * Static helpers that read and write single values in the "user_info" group through SPUtils, plus
 * routing of a scanned QR result to one of two activities. The readers return a fixed default when
 * a key is missing.
 */
package im.lianliao.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dl.common.utils.ToastUtil;
import com.example.qlibrary.utils.SPUtils;
import com.example.qlibrary.utils.StringUtils;

import im.lianliao.app.contact.activity.PersonalCardActivity;
import im.lianliao.app.activity.home.JoinTeamActivity;

public class TokenUtils {
    /**
     * When no token is saved, the result is just the "Bearer " prefix.
     */
    public static String getAuthenHeader() {
        String authen = SPUtils.getStringValue("user_info", "loginToken", "");
        return "Bearer " + authen;
    }

    public static void handleQrCode(Intent data, Activity mActivity) {
        String qrString = data.getStringExtra("result");
        // Rejects a result where "&" is absent (indexOf gives -1) or comes at or before the first
        // "=". For example, "id=12&x=1" passes and yields the account "12". A missing "result"
        // extra throws here.
        if (qrString.indexOf("&") <= qrString.indexOf("=")) {
            ToastUtil.warn("扫描失败");
            return;
        }
        String account = qrString.substring(qrString.indexOf("=") + 1, qrString.indexOf("&"));
        Log.d("TokenUtils", account);
        // Only a value longer than ten characters for which isAllNumber reports false opens the
        // personal card; all-numeric values of any length and short values open the team join
        // screen.
        if (!StringUtils.isAllNumber(account)&&account.length()>10)
            PersonalCardActivity.start(mActivity, account, "");
        else
            JoinTeamActivity.start(mActivity, account);
    }

    public static String getSymbol() {
        return SPUtils.getStringValue("user_info", "user_symbol", "");
    }

    public static String getUserId() {
        return SPUtils.getStringValue("user_info", "userid", "");
    }

    public static void saveUserInfo(String userName, String password) {
        SPUtils.putStringValue("user_info", "input_phone_num", userName);
        SPUtils.removeData("user_info", "input_password");
    }

    public static String getUserPwd() {
        return SPUtils.getStringValue("user_info", "user_password", "");
    }

    /**
     * Reads user_account, the key that saveLoginWmInfo writes.
     */
    public static String getUserPhone() {
        return SPUtils.getStringValue("user_info", "user_account", "");
    }

    public static void saveLoginWmInfo(String account, String password) {
        SPUtils.putStringValue("user_info", "user_account", account);
    }

    public static String getLocation() {
        return SPUtils.getStringValue("user_info", "local_location", "0,0");

    }
}
