/*
 * Retrofit interface for the wallet: balance and deposit queries, top-ups, withdrawals, moving
 * deposit to cash, records, and user reports. Every call carries the Authorization header. Several
 * calls share one path and differ only in the response type they expect.
 */
package im.lianliao.app.retrofit;

import im.lianliao.app.entity.AliPayAll;
import im.lianliao.app.entity.Code;
import im.lianliao.app.entity.DToCash;
import im.lianliao.app.entity.DepositRecord;
import im.lianliao.app.entity.DepositeCharge;
import im.lianliao.app.entity.Money;
import im.lianliao.app.entity.WithCash;
import im.lianliao.app.entity.WxPayAll;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MomeyService {

    /**
     * GET with only a header, so no form encoding is used.
     */
    @GET("/user/cash")
    Call<Money> cash(@Header("Authorization") String authorization);

    /**
     * Posts to the same path as wxCharge; the caller picks the method whose response type matches
     * the platform value it sends.
     */
    @FormUrlEncoded
    @POST("/pay/charge")
    Call<AliPayAll> charge(@Header("Authorization") String authorization,
                           @Field("amount") double number, @Field("platform") int type);

    @FormUrlEncoded
    @POST("/pay/charge")
    Call<WxPayAll> wxCharge(@Header("Authorization") String authorization,
                            @Field("amount") double number,
                            @Field("platform") int type);

    /**
     * Withdraws cash to the given account under the given name; the double amount is sent in its
     * string form.
     */
    @FormUrlEncoded
    @POST("/user/withdrawCash")
    Call<WithCash> withDrawCash(@Header("Authorization") String authorization,
                                @Field("account") String account,
                                @Field("cash") double cash,
                                @Field("name") String name);

    /**
     * Returns the body typed as String rather than as a parsed entity.
     */
    @GET("/user/cashRecord")
    Call<String> getCashRecord(@Header("Authorization") String authorization);


    @GET("/user/deposit")
    Call<Money> deposit(@Header("Authorization") String authorization);


    /**
     * One of three methods on the deposit-charge path; the Ali, cash and WeChat variants differ
     * only in their response type.
     */
    @FormUrlEncoded
    @POST("/pay/depositcharge")
    Call<AliPayAll> depositChargeWithAli(@Header("Authorization") String authorization,
                                    @Field("amount") double number,
                                    @Field("platform") int type);

    @FormUrlEncoded
    @POST("/pay/depositcharge")
    Call<DepositeCharge> depositChargeWithCash(@Header("Authorization") String authorization,
                                         @Field("amount") double number,
                                         @Field("platform") int type);

    @FormUrlEncoded
    @POST("/pay/depositcharge")
    Call<WxPayAll> depositChargeWithWx(@Header("Authorization") String authorization,
                                       @Field("amount") double number,
                                       @Field("platform") int type);

    /**
     * GET carrying only the auth header, so the server alone decides which records come back.
     */
    @GET("/user/depositRecord")
    Call<DepositRecord> getDepositRecord(@Header("Authorization") String authorization);


    //押金转提现金
    @FormUrlEncoded
    @POST("/user/DepositToCash")
    Call<DToCash> depositToCash(@Header("Authorization") String authorization,
                                @Field("cash") double count,
                                @Field("platform") int type);



    /**
     * The report's fields come from the map, each sent as one form field.
     */
    @FormUrlEncoded
    @POST("/report/report")
    Call<Code> reportUser(@Header("Authorization") String authorization, @FieldMap Map<String,Object> map);


}
