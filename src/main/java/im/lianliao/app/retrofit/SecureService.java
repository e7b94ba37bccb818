/*
 * Retrofit interface for account security and privacy: checking, changing and recovering the login
 * and pay passwords, ID-card and real-name checks, group banning, privacy settings, the protection
 * status, and Alipay binding. Every call sends the Authorization header. Calls with fields are
 * form-encoded POSTs; checkPrivacy, getAliInfoStr and unBundAli carry no fields and are plain
 * POSTs. The map-based calls send each entry as one form field, so the caller's keys must match
 * the names the server reads. privacyUpdate limits its map values to Integer.
 */
package im.lianliao.app.retrofit;

import im.lianliao.app.entity.AliInfoStr;
import im.lianliao.app.entity.Authen;
import im.lianliao.app.entity.BindAli;
import im.lianliao.app.entity.BundleBean;
import im.lianliao.app.entity.ChangePayPwd;
import im.lianliao.app.entity.Code;
import im.lianliao.app.entity.FindPayPwd;
import im.lianliao.app.entity.PrivacyBean;
import im.lianliao.app.entity.ProtectBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Passwords, codes and ID numbers go as form fields in the request body, not in the URL;
 * changePassword takes the new password first and the old one second, so callers must keep that
 * argument order.
 */
public interface SecureService {

    //校验支付密码
    @FormUrlEncoded
    @POST("/account/checkpaypassword")
    public Call<Code> checkPayPassword(@Header("Authorization") String token,@Field("paypassword") String paypassword);

    //改支付密码
    @FormUrlEncoded
    @POST("/account/changePayPassword")
    public Call<ChangePayPwd> changePayPwd(@Header("Authorization") String token, @FieldMap Map<String,Object> map);

    //校验登录密码
    @FormUrlEncoded
    @POST("/account/checkpassword")
    public Call<Code> checkPassword(@Header("Authorization") String token,@Field("password") String password);


    //改登录密码
    @FormUrlEncoded
    @POST("/account/changePassword")
    public Call<Code> changePassword(@Header("Authorization") String token, @Field("newPassword") String newPassword,
                                     @Field("oldPassword") String oldPassword);

    //校验身份证
    @FormUrlEncoded
    @POST("/account/checkIdcard")
    public Call<Code> checkIdCard(@Header("Authorization") String token, @Field("idcard") String idcard);

    //找回密码
    @FormUrlEncoded
    @POST("/account/findPassword")
    public Call<Code> findPassword(@Header("Authorization") String token, @FieldMap Map<String,Object> map);

    //实名验证
    @FormUrlEncoded
    @POST("/user/authentication")
    public Call<Authen> authent(@Header("Authorization") String token, @Field("authenticationName") String name,
                                @Field("authenticationNo") String authenticationNo);

    //忘记支付密码
    @FormUrlEncoded
    @POST("/account/findpayPassword")
    public Call<FindPayPwd> findPayPasswordNew(@Header("Authorization") String token, @FieldMap Map<String,Object> map);

    //忘记登录密码
    @FormUrlEncoded
    @POST("/account/findPassword1")
    public Call<Code> findLoginPassword(@Header("Authorization") String token, @Field("mobilephone") String phone,
                                        @Field("password") String pwd);

    //拉黑群聊
    @FormUrlEncoded
    @POST("/message/bannedgroup")
    public Call<Code> bannedGroup(@Header("Authorization") String token, @Field("tid") String groupId,
                                  @Field("owner") String owner,
                                  @Field("mute") String mute);

    //隐私设置更新
    @FormUrlEncoded
    @POST("/user/privacyupdate")
    Call<Code> privacyUpdate(@Header("Authorization") String token, @FieldMap Map<String,Integer> map);

    //检测用户隐私
    @FormUrlEncoded
    @POST("/user/userprivacy")
    Call<PrivacyBean> checkUserPrivacy(@Header("Authorization") String token, @FieldMap Map<String,Object> map);

    //检测用户自己隐私
    @POST("/user/privacy")
    Call<PrivacyBean> checkPrivacy(@Header("Authorization") String token);

    // 用户 特殊保护
    @FormUrlEncoded
    @POST("/common/userblindstatus")
    Call<ProtectBean> userProtect(@Header("Authorization") String token, @Field("userblindstatus") int status);

    //获取支付宝信息
    @POST("/account/infoStr")
    Call<AliInfoStr> getAliInfoStr(@Header("Authorization") String token);


    //绑定支付宝
    @FormUrlEncoded
    @POST("/account/bindAli")
    Call<BindAli> bindAli(@Header("Authorization") String token, @Field("authCode") String authCode);

    @POST("/account/unbundAli")
    Call<BundleBean> unBundAli(@Header("Authorization") String token);


}
