/*
 * Copies session tokens, profile fields and balances from three response types (Login, ProtectBean
 * and RegisteUser data) into the "user_info" group through SPUtils, one key per field. Each
 * overload writes its values one after another with no batching or rollback, so an exception
 * partway through leaves the earlier keys already replaced. The keys are shared with TokenUtils,
 * which reads loginToken, userid and user_symbol back out. An overload overwrites only the keys it
 * lists, and any other key keeps whatever an earlier save stored.
 */
package im.lianliao.app.utils;

import com.example.qlibrary.utils.SPUtils;

import im.lianliao.app.entity.Login;
import im.lianliao.app.entity.ProtectBean;
import im.lianliao.app.entity.RegisteUser;

/**
 * Every method is static and all state lives in the "user_info" group, so callers need no
 * instance.
 */
public class SaveDataUtils {
    /**
     * The fullest save: it writes the bind flag, both tokens, the remote data version, every
     * profile field, cash and deposit. Both getUser() and getPlatforms() must be non-null.
     */
    public static void saveData(Login.DataBean entities) {
        Login.DataBean.UserBean mUserInfo=entities.getUser();
        Login.DataBean.PlatformsBean platformsBean=entities.getPlatforms();
        // This is the method's first write, so a null platforms object throws here before anything
        // is stored. The value saved under bind_platform is the mobile-phone bind field.
        SPUtils.putIntValue("user_info", "bind_platform", platformsBean.getBindMobilephone());
        // TokenUtils.getAuthenHeader puts "Bearer " in front of loginToken, so replacing it
        // changes the header on the next read.
        SPUtils.putStringValue("user_info", "imToken", entities.getImToken());
        SPUtils.putStringValue("user_info", "loginToken", entities.getLoginToken());
        SPUtils.putStringValue("user_info","app_version",entities.getRemoteDataVersion());
        // From here on every value comes from the user object. If getUser() returned null, the
        // four writes above have already happened when this line throws.
        SPUtils.putStringValue("user_info", "userid", mUserInfo.get_id());
        SPUtils.putStringValue("user_info", "nick_name", mUserInfo.getNickname());
        SPUtils.putStringValue("user_info", "user_phone", mUserInfo.getMobilephone());
        SPUtils.putStringValue("user_info", "user_assign", mUserInfo.getSign());
        SPUtils.putStringValue("user_info", "user_head", mUserInfo.getAvatar());
        SPUtils.putStringValue("user_info","user_symbol",mUserInfo.getSymbol());
        SPUtils.putStringValue("user_info","user_location",mUserInfo.getLocation());
        SPUtils.putStringValue("user_info","user_birth",mUserInfo.getBirthAt());
        SPUtils.putStringValue("user_info","user_marry",mUserInfo.getMarital());
        SPUtils.putStringValue("user_info","user_auth_name",mUserInfo.getAuthenticationName());
        SPUtils.putStringValue("user_info","user_auth_no",mUserInfo.getAuthenticationNo());
        SPUtils.putStringValue("user_info","user_ali_nickName",mUserInfo.getAliNickname());
        SPUtils.putStringValue("user_info","user_ali_uid",mUserInfo.getAliUid());
        SPUtils.putIntValue("user_info","user_blindStatus",mUserInfo.getUserblindstatus());
        SPUtils.putIntValue("user_info","user_logintime",mUserInfo.getLoginTime());
        SPUtils.putIntValue("user_info","user_sex",mUserInfo.getGender());
        SPUtils.putIntValue("user_info","user_age",mUserInfo.getAge());
        SPUtils.putIntValue("user_info","user_height",mUserInfo.getHeight());
        SPUtils.putIntValue("user_info","user_auth",mUserInfo.getAuthentication());
        SPUtils.putIntValue("user_info","pay_pwd",mUserInfo.getPaypassword());
        SPUtils.putIntValue("user_info","user_pwd",mUserInfo.getPassword());
        // The cast narrows the amount to float, which holds about seven significant digits; for
        // example, 16777217 is stored as 16777216.
        SPUtils.putFloatValue("user_info","user_cash",(float) mUserInfo.getCash());
        SPUtils.putFloatValue("user_info","user_deposit",(float) mUserInfo.getDeposit());
    }

    /**
     * A profile-only save with no tokens, data version, bind flag or deposit, so those keys keep
     * the values from the last login or registration save. It takes the user data object directly
     * instead of unwrapping it.
     */
    public static void saveData(ProtectBean.DataBean mUserInfo) {
        SPUtils.putStringValue("user_info", "userid", mUserInfo.get_id());
        SPUtils.putStringValue("user_info", "nick_name", mUserInfo.getNickname());
        SPUtils.putStringValue("user_info", "user_phone", mUserInfo.getMobilephone());
        SPUtils.putStringValue("user_info", "user_assign", mUserInfo.getSign());
        SPUtils.putStringValue("user_info", "user_head", mUserInfo.getAvatar());
        SPUtils.putStringValue("user_info","user_symbol",mUserInfo.getSymbol());
        SPUtils.putStringValue("user_info","user_location",mUserInfo.getLocation());
        SPUtils.putStringValue("user_info","user_birth",mUserInfo.getBirthAt());
        SPUtils.putStringValue("user_info","user_marry",mUserInfo.getMarital());
        SPUtils.putStringValue("user_info","user_auth_name",mUserInfo.getAuthenticationName());
        SPUtils.putStringValue("user_info","user_auth_no",mUserInfo.getAuthenticationNo());
        SPUtils.putStringValue("user_info","user_ali_nickName",mUserInfo.getAliNickname());
        SPUtils.putStringValue("user_info","user_ali_uid",mUserInfo.getAliUid());
        SPUtils.putIntValue("user_info","user_blindStatus",mUserInfo.getUserblindstatus());
        SPUtils.putIntValue("user_info","user_logintime",mUserInfo.getLoginTime());
        SPUtils.putIntValue("user_info","user_sex",mUserInfo.getGender());
        SPUtils.putIntValue("user_info","user_age",mUserInfo.getAge());
        SPUtils.putIntValue("user_info","user_height",mUserInfo.getHeight());
        SPUtils.putIntValue("user_info","user_auth",mUserInfo.getAuthentication());
        SPUtils.putIntValue("user_info","pay_pwd",mUserInfo.getPaypassword());
        SPUtils.putIntValue("user_info","user_pwd",mUserInfo.getPassword());
        // Deposit is absent here, so this overload leaves user_deposit unchanged.
        SPUtils.putFloatValue("user_info","user_cash",(float) mUserInfo.getCash());
    }
    /**
     * The registration counterpart of the Login overload: it writes the tokens and the data
     * version but not bind_platform. Its profile list skips user_birth, so a birth date saved
     * earlier stays in place.
     */
    public static void saveData(RegisteUser.DataBean entities) {
        RegisteUser.DataBean.UserBean mUserInfo=entities.getUser();
        SPUtils.putStringValue("user_info", "imToken", entities.getImToken());
        SPUtils.putStringValue("user_info", "loginToken", entities.getLoginToken());
        SPUtils.putStringValue("user_info","app_version",entities.getRemoteDataVersion());
        SPUtils.putStringValue("user_info", "userid", mUserInfo.get_id());
        SPUtils.putStringValue("user_info", "nick_name", mUserInfo.getNickname());
        SPUtils.putStringValue("user_info", "user_phone", mUserInfo.getMobilephone());
        SPUtils.putStringValue("user_info", "user_assign", mUserInfo.getSign());
        SPUtils.putStringValue("user_info", "user_head", mUserInfo.getAvatar());
        SPUtils.putStringValue("user_info","user_symbol",mUserInfo.getSymbol());
        SPUtils.putStringValue("user_info","user_location",mUserInfo.getLocation());
        SPUtils.putStringValue("user_info","user_marry",mUserInfo.getMarital());
        SPUtils.putStringValue("user_info","user_auth_name",mUserInfo.getAuthenticationName());
        SPUtils.putStringValue("user_info","user_auth_no",mUserInfo.getAuthenticationNo());
        SPUtils.putStringValue("user_info","user_ali_nickName",mUserInfo.getAliNickname());
        SPUtils.putStringValue("user_info","user_ali_uid",mUserInfo.getAliUid());
        SPUtils.putIntValue("user_info","user_blindStatus",mUserInfo.getUserblindstatus());
        SPUtils.putIntValue("user_info","user_logintime",mUserInfo.getLoginTime());
        SPUtils.putIntValue("user_info","user_sex",mUserInfo.getGender());
        SPUtils.putIntValue("user_info","user_age",mUserInfo.getAge());
        SPUtils.putIntValue("user_info","user_height",mUserInfo.getHeight());
        SPUtils.putIntValue("user_info","user_auth",mUserInfo.getAuthentication());
        SPUtils.putIntValue("user_info","pay_pwd",mUserInfo.getPaypassword());
        SPUtils.putIntValue("user_info","user_pwd",mUserInfo.getPassword());
        SPUtils.putFloatValue("user_info","user_cash",(float) mUserInfo.getCash());
        SPUtils.putFloatValue("user_info","user_deposit",(float) mUserInfo.getDeposit());
    }

}
