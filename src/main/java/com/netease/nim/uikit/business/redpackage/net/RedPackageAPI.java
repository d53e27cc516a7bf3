/*
 * Retrofit interface for the red packet endpoints. Every call is a form-encoded POST whose first
 * field is access_token, and every response is wrapped in NetResult, which ChatSquareRepository
 * unwraps. The paths are relative, so Retrofit resolves them against the client's base URL.
 */
package com.netease.nim.uikit.business.redpackage.net;

import com.fendara.appcomm.base.bean.NetResult;
import com.netease.nim.uikit.business.redpackage.model.OpenRedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketReceiveRecordModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketSendRecordModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RedPackageAPI {
    /**
     * Sends a private red packet. It posts the coin amount as "diamonds", the recipient as
     * "user_id", the message as "des" and the password. It also posts timestamp, version and sign,
     * which callers supply already computed.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/privateRedPacket")
    Observable<NetResult<RedPacketModel>> sendRedPacket(@Field("access_token") String token,
                                                        @Field("diamonds") int diamond,
                                                        @Field("user_id") String other,
                                                        @Field("des") String des,
                                                        @Field("password") String password,
                                                        @Field("timestamp") String timestamp,
                                                        @Field("version") String version,
                                                        @Field("sign") String sign);

    /**
     * Returns the sender's packet history; only the token is sent.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/packetSendRecord")
    Observable<NetResult<RedPacketSendRecordModel>> getPacketSendRecord(@Field("access_token") String token
    );

    /**
     * Returns the packets received by the token's user.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/packetReciveRecord")
    Observable<NetResult<RedPacketReceiveRecordModel>> getPacketReceiveRecord(@Field("access_token") String token
    );

    /**
     * Returns the packets for the chat given in "chat_id".
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/redPacketList")
    Observable<NetResult<List<RedPacketModel>>> getSquare24HRedPacketList(@Field("access_token") String token
            , @Field("chat_id") String chatId
    );

    /**
     * Posts to getRedPacket with "packet_id"; ChatSquareRepository.openPacket uses this to claim a
     * packet and receive its result.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/getRedPacket")
    Observable<NetResult<OpenRedPacketModel>> getPacketDetail(@Field("access_token") String token
                                                              ,@Field("packet_id") String packetId
    );
}
