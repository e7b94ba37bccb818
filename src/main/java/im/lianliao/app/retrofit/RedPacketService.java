/*
 * Retrofit interface for red packets: totals, paged records, sending, the order lookup after
 * payment, and opening. sendRedPacket and sendGroupRedPacket post to the same path with a form map
 * built by the caller, so the map's fields alone decide what is sent. In
 * SendSingleRedpacketActivity the orderId from the send response feeds orderRedPacket, whose data
 * holds the packet id. The paging count and offset are sent as strings.
 */
package im.lianliao.app.retrofit;

import im.lianliao.app.entity.RedPacket;
import im.lianliao.app.entity.RedPacketOrder;
import im.lianliao.app.entity.RedPacketRecord;
import im.lianliao.app.entity.RedpackTotal;
import im.lianliao.app.entity.SendRedPacket;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every call is a form-encoded POST with an Authorization header; openRedpacket sends the packet
 * id together with _id, groupId and open.
 */
public interface RedPacketService {

    // 获取红包总览
    @FormUrlEncoded
    @POST("/user/RedpacketTotal")
    Call<RedpackTotal> getRedPackTotal(@Header("Authorization") String authorization,
                                       @Field("redpacketType") int type);

    // 获取红包记录
    @FormUrlEncoded
    @POST("/user/RedpacketRecord")
    Call<RedPacketRecord> getRedpacketRecord(@Header("Authorization") String authorization,
                                             @Field("count") String count,
                                             @Field("offset") String offset,
                                             @Field("redpacketType") int redType);

    // 发送红包
    @FormUrlEncoded
    @POST("/pay/redpacket")
    Call<SendRedPacket> sendRedPacket(@Header("Authorization") String authorization,
                                      @FieldMap Map<String,Object> params);
    // 发送群红包
    @FormUrlEncoded
    @POST("/pay/redpacket")
    Call<SendRedPacket> sendGroupRedPacket(@Header("Authorization") String authorization,
                                           @FieldMap Map<String,Object> params);

 //红包支付后查询订单
    @FormUrlEncoded
    @POST("/redpacket/order")
    Call<RedPacketOrder> orderRedPacket(@Header("Authorization") String authorization,
                                        @Field("orderId") String orderId);
    //抢红包
    @FormUrlEncoded
    @POST("/redpacket/redpacket")
    Call<RedPacket> openRedpacket(@Header("Authorization") String authorization,
                                  @Field("_id") String _id,
                                  @Field("groupId") String groupId,
                                  @Field("open") int open,
                                  @Field("redpacketId") String redpacketId);
}
