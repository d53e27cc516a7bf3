/*
 * Declares the play endpoints: game types, the play square, detail and recommendations, player
 * certification and its update, order pricing and placing, order detail, chat order progress,
 * status change, complaints with their labels, applying to take orders, per-game certification
 * info and coupon tickets. PlayDetailModel is shared by the square, detail and recommend calls, so
 * a field added to it is parsed for all three. placeOrder, updateOrderStatus and orderComplaint
 * return a bare NetResult and carry no typed order back.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.play.model.CouponPageModel;
import com.fendara.ziv.gossip.play.model.GameIconModel;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;
import com.fendara.ziv.gossip.play.model.OrderProgressModel;
import com.fendara.ziv.gossip.play.model.PersonAuthGameModel;
import com.fendara.ziv.gossip.play.model.PlayCondition;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.play.model.PlayPriceModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * GET methods here send their map as query parameters, and POST methods, all form-encoded, send it
 * as body fields. getSingleRoom returns EmptyModel, while getGameSegment and complaintLabel return
 * plain string lists.
 */
public interface PlayAPI {
    //10玩法列表
    @GET("api/game/gameList")
    Observable<NetResult<List<GameIconModel>>> getGameType(@QueryMap Map<String, Object> map);

    //11玩法广场
    @GET("api/game/gameScreen")
    Observable<NetResult<List<PlayDetailModel>>> getPlayList(@QueryMap Map<String, Object> map);

    //12玩法详情页
    @GET("api/game/gameDetails")
    Observable<NetResult<PlayDetailModel>> playDetail(@QueryMap Map<String, Object> map);

    //13申请认证
    @POST("api/game/gameAuth")
    @FormUrlEncoded
    Observable<NetResult> playPersonAuth(@FieldMap Map<String, Object> map);

    //14订单价格
    @GET("api/game/orderPrice")
    Observable<NetResult<List<PlayPriceModel>>> getOrderPrice(@QueryMap Map<String, Object> map);

    //15下单
    @POST("api/game/placeOrder")
    @FormUrlEncoded
    Observable<NetResult> placeOrder(@FieldMap Map<String, Object> map);

    //16单人播放广场
    @GET("api/game/singleRoom")
    Observable<NetResult<EmptyModel>> getSingleRoom(@QueryMap Map<String, Object> map);

    //17获取游戏段位标签
    @GET("api/game/gameSegment")
    Observable<NetResult<List<String>>> getGameSegment(@QueryMap Map<String, Object> map);

    //18玩法推荐列表
    @GET("api/game/gameRecommend")
    Observable<NetResult<List<PlayDetailModel>>> getPlayWithRecommend(@QueryMap Map<String, Object> map);

    //20订单详情页
    @GET("api/game/orderDetails")
    Observable<NetResult<OrderDetailModel>> getOrderDetail(@QueryMap Map<String, Object> map);

    //21聊单进度列表
    @GET("api/game/chatOrderProgress")
    Observable<NetResult<List<OrderProgressModel>>> chatOrderProgress(@QueryMap Map<String, Object> map);


    //22.修改订单状态
    @FormUrlEncoded
    @POST("api/game/updateOrderStatus")
    Observable<NetResult> updateOrderStatus(@FieldMap Map<String, Object> map);

    //23订单投诉
    @FormUrlEncoded
    @POST("api/game/orderComplaint")
    Observable<NetResult> orderComplaint(@FieldMap Map<String, Object> map);

    //声因标签及已标记标签
    @GET("api/game/complaintLabel")
    Observable<NetResult<List<String>>> complaintLabel(@QueryMap Map<String, Object> Map);

    //25申请成为接单人
    @GET("api/game/applyForGod")
    Observable<NetResult<PlayCondition>> applyForPlayPerson(@QueryMap Map<String, Object> map);

    //26修改陪玩信息
    @FormUrlEncoded
    @POST("api/game/updateMasterSkill")
    Observable<NetResult> upDatePersonAuth(@FieldMap Map<String, Object> map);

    //32根据游戏获取接单人认证信息
    @GET("api/game/authGameList")
    Observable<NetResult<List<PersonAuthGameModel>>> getPersonAuthGameList(@QueryMap Map<String, Object> map);

    /**
     * The coupon ticket list sits under api/ticket, the same family RoomAPI uses for
     * sendCouponProp and getMyProps. It returns a single CouponPageModel rather than a List.
     */
    @GET("api/ticket/ticketList")
    Observable<NetResult<CouponPageModel>> ticketList(@QueryMap Map<String,Object> map);
}
