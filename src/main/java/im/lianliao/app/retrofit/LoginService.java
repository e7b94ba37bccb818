/*
 * Retrofit interface for login, SMS code request and check, registration and the version check,
 * each sent as a form-encoded POST.
 */
package im.lianliao.app.retrofit;

import im.lianliao.app.entity.Code;
import im.lianliao.app.entity.Login;
import im.lianliao.app.entity.RegisteUser;
import im.lianliao.app.entity.Update;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * Each map entry becomes one form field; Retrofit rejects null keys or values in a FieldMap.
     */
    @FormUrlEncoded
    @POST("account/login")
    Call<Login> newLogin(@FieldMap Map<String,Object> map);


    @FormUrlEncoded
    @POST("/account/getCode")
    Call<Code> getCode(@Header("Authorization") String token,@Field("mobilephone") String phone,
                       @Field("type") int type);

    @FormUrlEncoded
    @POST("/account/checkcode")
    Call<Code> checkCode(@Header("Authorization") String token,@Field("mobilephone") String phone,
                         @Field("code") String code);

    /**
     * Sends no Authorization header, as does newLogin; getCode, checkCode and checkVersion all
     * take a token.
     */
    @FormUrlEncoded
    @POST("/account/register")
    Call<RegisteUser> register(@Field("mobilephone") String phone,
                               @Field("code") String code,
                               @Field("phonemodel") String phoneType);


    /**
     * Sends the terminal kind and the current version string as form fields.
     */
    @FormUrlEncoded
    @POST("/variable/checkversion")
    Call<Update> checkVersion(@Header("Authorization") String token,
                              @Field("mobile_terminal") String mobileTerminal,
                              @Field("version") String version);


}
