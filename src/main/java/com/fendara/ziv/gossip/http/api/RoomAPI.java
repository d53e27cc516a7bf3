/*
 * Declares the voice room endpoints: room settings and backgrounds, admins, voice and seat
 * locking, room info, gift sending of several kinds with categories and backpack, coupon props,
 * microphone seats, charm rankings, welcome messages, entering and quitting, treasure opening, red
 * packets and room collection. Entering goes through enterStudio under api/rooms, while quitting
 * goes through quitStudio under api/roomMembers, so the two ends of a room visit hit different
 * path families. The sendGift, sendLuckyGift, sendHeartGift, sendLuckyBag and sendBackpackGift
 * calls all return GiftSendResponse, whereas sendMultiGift and sendPrivateGift, the latter under
 * api/chat, return a bare NetResult.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.room.model.CharmListModel;
import com.fendara.ziv.gossip.room.model.CouponProp;
import com.fendara.ziv.gossip.room.model.GiftCategoryModel;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.room.model.GiftSendResponse;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;
import com.fendara.ziv.gossip.room.model.RoomMemberModel;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.model.RoomThemeModel;
import com.fendara.ziv.gossip.room.redpacket.detail.RedPacketDetailPage;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketPage;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketResult;
import com.fendara.ziv.gossip.room.redpacket.record.RedPacketRecordPage;
import com.fendara.ziv.gossip.room.room.treasure.TreasureGiftModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every POST method here is form-encoded and sends its map as body fields, and every GET method
 * sends its map as query parameters. inviteWheat is the only GET here that returns a raw
 * NetResult, so its payload arrives without a model type.
 */
public interface RoomAPI {

    //2更新房间信息
    @POST("api/rooms/setRoomInfo")
    @FormUrlEncoded
    Observable<NetResult> setRoomInfo(@FieldMap Map<String, Object> map);

    //3房间背景上传
    @FormUrlEncoded
    @POST("api/rooms/uploadBackground")
    Observable<NetResult> uploadBackground(@FieldMap Map<String, Object> map);

    //4设置房间背景
    @POST("api/rooms/setBackground")
    @FormUrlEncoded
    Observable<NetResult> setBackground(@FieldMap Map<String, Object> map);

    //5回顾背景列表
    @GET("api/rooms/backgroundList")
    Observable<NetResult<List<RoomThemeModel>>> getBackgroundList(@QueryMap Map<String, Object> map);

    //6设置财富值/魅力值显示状态
    @POST("api/rooms/setStatistics")
    @FormUrlEncoded
    Observable<NetResult> setCharmDisplay(@FieldMap Map<String, Object> map);

    //7设置房间欢迎语
    @POST("api/rooms/setWelcome")
    @FormUrlEncoded
    Observable<NetResult> setWelcome(@FieldMap Map<String, Object> map);

    //    11设置管理员
    @POST("api/rooms/setAdminUser")
    @FormUrlEncoded
    Observable<NetResult> setAdminUser(@FieldMap Map<String, Object> map);

    //12撤销管理员
    @POST("api/rooms/cancelAdminUser")
    @FormUrlEncoded
    Observable<NetResult> cancelAdminUser(@FieldMap Map<String, Object> map);

    //    14房间管理员列表
    @GET("api/rooms/adminList")
    Observable<NetResult<List<UserModel>>> getAdminList(@QueryMap Map<String, Object> map);

    // page3-1开启声音
    @POST("api/rooms/lockVoice")
    @FormUrlEncoded
    Observable<NetResult> lockVoice(@FieldMap Map<String, Object> map);

    //    18锁麦
    @POST("api/rooms/lockSeat")
    @FormUrlEncoded
    Observable<NetResult> lockSeat(@FieldMap Map<String, Object> map);

    //20房间信息
    @GET("api/rooms/roomInfo")
    Observable<NetResult<RoomBaseModel>> roomInfo(@QueryMap Map<String, Object> map);

    /*
    *  Gift
    * */
    //送礼
    @POST("api/gift/sendGift")
    @FormUrlEncoded
    Observable<NetResult<GiftSendResponse>> sendGift(@FieldMap Map<String, Object> map);

    //幸运礼物送礼
    @POST("api/gift/sendLuckyGift")
    @FormUrlEncoded
    Observable<NetResult<GiftSendResponse>> sendLuckyGift(@FieldMap Map<String, Object> map);

    //发送动态表情礼物
    @POST("api/gift/sendHeartGift")
    @FormUrlEncoded
    Observable<NetResult<GiftSendResponse>> sendHeartGift(@FieldMap Map<String, Object> map);

    //发放购买礼物
    @FormUrlEncoded
    @POST("api/gift/sendMultiGift")
    Observable<NetResult> sendMultiGift(@FieldMap Map<String, Object> map);

    //私聊赠送礼物
    @FormUrlEncoded
    @POST("api/chat/sendPrivateGift")
    Observable<NetResult> sendPrivateGift(@FieldMap Map<String, Object> map);

    //礼物一级列表
    @GET("api/gift/giftCategory")
    Observable<NetResult<List<GiftCategoryModel>>> getGiftCategory(@QueryMap Map<String, Object> map);

    //礼物列表
    @GET("api/gift/giftList")
    Observable<NetResult<List<GiftModel>>> getGiftList(@QueryMap Map<String, Object> map);

    //发放福袋礼物
    @FormUrlEncoded
    @POST("api/gift/sendLuckyBagGift")
    Observable<NetResult<GiftSendResponse>> sendLuckyBag(@FieldMap Map<String, Object> map);

    //发放背包礼物
    @POST("api/gift/sendBackpackGift")
    @FormUrlEncoded
    Observable<NetResult<GiftSendResponse>> sendBackpackGift(@FieldMap Map<String, Object> map);

    //清空背包礼物
    @POST("api/gift/emptyBackpack")
    @FormUrlEncoded
    Observable<NetResult> clearBackpackGift(@FieldMap Map<String, Object> map);

    //获取背包礼物列表
    @GET("api/gift/backpackGift")
    Observable<NetResult<List<GiftModel>>> getMyBags(@QueryMap Map<String, Object> map);

    //发放礼券道具
    @FormUrlEncoded
    @POST("api/ticket/sendTicket")
    Observable<NetResult> sendCouponProp(@FieldMap Map<String, Object> map);

    //我的道具列表
    @GET("api/ticket/myProp")
    Observable<NetResult<List<CouponProp>>> getMyProps(@QueryMap Map<String, Object> map);

    /**
     * 麦位相关
     */
    //获取麦位列表
    @GET("api/roomMembers/memberList")
    Observable<NetResult<List<RoomMemberModel>>> getMemberList(@QueryMap Map<String, Object> map);

    //上麦
    @POST("api/roomMembers/upperMicrophone")
    @FormUrlEncoded
    Observable<NetResult> upSeat(@FieldMap Map<String, Object> map);

    //下麦
    @POST("api/roomMembers/downMicrophone")
    @FormUrlEncoded
    Observable<NetResult> downSeat(@FieldMap Map<String, Object> map);

    //魅力榜列表
    @GET("api/charm/charmList")
    Observable<NetResult<CharmListModel>> charmList(@QueryMap Map<String, Object> map);

    //清空房间魅力榜
    @POST("api/charm/clearCharm")
    @FormUrlEncoded
    Observable<NetResult> clearCharm(@FieldMap Map<String, Object> map);

    //清空用户魅力值
    @POST("api/charm/clearPersonCharm")
    @FormUrlEncoded
    Observable<NetResult> clearPersonCharm(@FieldMap Map<String, Object> map);

    //获取欢迎语
    @GET("api/welcome/inviteWheat")
    Observable<NetResult> inviteWheat(@QueryMap Map<String, Object> map);

    //欢迎语发送
    @POST("api/welcome/sendWelcomeMsg")
    @FormUrlEncoded
    Observable<NetResult> sendWelcomeMsg(@FieldMap Map<String, Object> map);

    //进入直播间
    @GET("api/rooms/enterStudio")
    Observable<NetResult<RoomPageModel>> enterStudio(@QueryMap Map<String, Object> map);

    //退出直播间
    @POST("api/roomMembers/quitStudio")
    @FormUrlEncoded
    Observable<NetResult> quitStudio(@FieldMap Map<String, Object> map);

    /**
     * openTreasure posts form fields to the smashEggs path and returns a list of
     * TreasureGiftModel. The method name and the path differ, so a search by one of them will not
     * find the other.
     */
    @POST("api/eggs/smashEggs")
    @FormUrlEncoded
    Observable<NetResult<List<TreasureGiftModel>>> openTreasure(@FieldMap Map<String, Object> map);

    /**
     * 红包
     */

    //发红包
    @POST("api/redPacket/sendRedPacket")
    @FormUrlEncoded
    Observable<NetResult> sendRedPacket(@FieldMap Map<String, Object> map);

    //抢红包
    @POST("api/redPacket/getRedPacket")
    @FormUrlEncoded
    Observable<NetResult<RedPacketResult>> getRedPacket(@FieldMap Map<String, Object> map);

    //贡献榜
    @GET("api/redPacket/redPacketList")
    Observable<NetResult<RedPacketPage>> redPacketList(@QueryMap Map<String, Object> map);

    //查询红包调用时间
    @GET("api/redPacket/getRedPacketTime")
    Observable<NetResult<Long>> getRedPacketTime(@QueryMap Map<String, Object> map);

    /**
     * The red packet detail and record calls have no label of their own. Both are GETs under
     * api/redPacket that return one model object, RedPacketDetailPage or RedPacketRecordPage,
     * rather than a list. getRedPacket above, despite its prefix, is a form POST that returns
     * RedPacketResult.
     */
    @GET("api/redPacket/redPacketDetail")
    Observable<NetResult<RedPacketDetailPage>> getRedPacketDetail(@QueryMap Map<String, Object> map);

    /**
     * getRedPacketTime above wraps a boxed Long. If the response carries no value, the caller gets
     * null, and unboxing that to a long throws NullPointerException.
     */
    @GET("api/redPacket/redPacketRecord")
    Observable<NetResult<RedPacketRecordPage>> getRedPacketRecord(@QueryMap Map<String, Object> map);

    /**
     * collectRoom posts form fields to collectRooms and is typed with EmptyModel, unlike the room
     * settings calls that return a bare NetResult. Changing it to a raw NetResult would change the
     * generic type that every subscriber receives.
     */
    @POST("api/rooms/collectRooms")
    @FormUrlEncoded
    Observable<NetResult<EmptyModel>> collectRoom(@FieldMap Map<String, Object> map);


}
