/*
 * Retrofit interface for the app's login, profile, search, dating-list, contact-matching,
 * block-check, help and collection HTTP endpoints. Each method returns an unexecuted Call that the
 * caller runs synchronously or enqueues. Every method except login and help sends the caller's
 * token as the Authorization header. Form-encoded methods send their parameters as form fields,
 * while updateUser sends a body object serialized by the configured converter.
 */
package im.lianliao.app.retrofit;

import im.lianliao.app.entity.BlindDate;
import im.lianliao.app.entity.Code;
import im.lianliao.app.entity.Collection;
import im.lianliao.app.entity.Contacts;
import im.lianliao.app.entity.Friend;
import im.lianliao.app.entity.Help;
import im.lianliao.app.entity.Login;
import im.lianliao.app.entity.UpdateUserBean;
import im.lianliao.app.entity.User;
import im.lianliao.app.entity.UserBlock;
import im.lianliao.app.entity.UserData;
import im.lianliao.app.entity.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserService {


    @POST("/user/userdata")
    Call<UserInfo> getUserInfo(@Header("Authorization") String authorization);


    @POST("/user/userdata1")
    Call<UserData> getUserData(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("/user/search")
    Call<Friend> searchFriend(@Header("Authorization") String authorization, @Field("keyword") String keyword);

    /**
     * Login is the only call without an Authorization header. Its path has no leading slash, so
     * Retrofit resolves it against the base URL's path rather than the host root, as it does for
     * the slash-led paths.
     */
    @FormUrlEncoded
    @POST("account/login")
    Call<Login> Login(@Field("type") int type, @Field("token") String mToken);


    @POST("/user/update")
    Call<User> updateUser(@Header("Authorization") String authorization, @Body UpdateUserBean userBean);


    /**
     * Both getBlindDate overloads post to the same endpoint. This one sends whatever keys the map
     * holds, while the next fixes the fields to offset, location and type.
     */
    @FormUrlEncoded
    @POST("user/blindDatelist")
    Call<BlindDate> getBlindDate(@Header("Authorization") String authorization, @FieldMap Map<String, Object> field);

    @FormUrlEncoded
    @POST("user/blindDatelist")
    Call<BlindDate> getBlindDate(@Header("Authorization") String authorization, @Field("offset") String offset, @Field("location") String location, @Field("type") int type);


    /**
     * Hits the same endpoint as updateUser, but as form fields built from the map rather than as a
     * serialized body object.
     */
    @FormUrlEncoded
    @POST("/user/update")
    Call<User> updateUserDataNew(@Header("Authorization") String authorization, @FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/user/match")
    Call<Contacts> getContacts(@Header("Authorization") String authorization, @Field("mobilephone") String mobilePhone);

    /**
     * Several ids go in one string field, so the caller must join them into the format the server
     * expects.
     */
    @FormUrlEncoded
    @POST("user/judgeblocked")
    Call<UserBlock> filterUserBlock(@Header("Authorization") String authorization, @Field("ids") String ids);

    /**
     * Plain GET with no header or parameters.
     */
    @GET("/user/help")
    Call<Help> getHelpData();

    /**
     * Collection add and delete both answer with a Code result. The list call takes a single _id
     * field.
     */
    @FormUrlEncoded  //添加收藏
    @POST("/collect/add")
    Call<Code> addCollection(@Header("Authorization") String authorization, @FieldMap Map<String, Object> map);


    @FormUrlEncoded  //查询收藏
    @POST("/collect/list")
    Call<Collection> collectionList(@Header("Authorization") String authorization,@Field("_id") String _id);


    @FormUrlEncoded  //删除收藏
    @POST("/collect/del")
    Call<Code> delCollection(@Header("Authorization") String authorization,@Field("_id") String _id);
}
