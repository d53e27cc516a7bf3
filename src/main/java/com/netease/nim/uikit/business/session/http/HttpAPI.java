/*
 * Retrofit interface for the chat session's server calls. Each method is a form-encoded POST to a
 * path relative to the Retrofit base URL, and sends access_token as its first form field. Each
 * method returns an unexecuted Call, which the caller must execute or enqueue. Most responses are
 * wrapped in NetResult, typed with the model expected in its data.
 */
package com.netease.nim.uikit.business.session.http;

import com.fendara.appcomm.base.bean.NetResult;
import com.netease.nim.uikit.business.redpackage.fragment.RedPacketUserInfo;
import com.netease.nim.uikit.business.session.data.EarningsAccountInfo;
import com.netease.nim.uikit.business.session.data.GiftModel;
import com.netease.nim.uikit.business.session.data.IsNeedCheckModel;
import com.netease.nim.uikit.business.session.data.MasterCentreModel;
import com.netease.nim.uikit.business.session.data.MasterOrderModel;
import com.netease.nim.uikit.business.session.data.RedPacketHistory;
import com.netease.nim.uikit.business.session.data.WeChatInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HttpAPI {


    /**
     * The user_id parameter is sent under the form key receive_user_id.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/receiveUserInfo")
    Call<NetResult<RedPacketUserInfo>> receiveUserInfo(@Field("access_token") String access_token, @Field("receive_user_id") String user_id);

    @FormUrlEncoded
    @POST("Qq/RoomProfit/accountManage")
    Call<NetResult<EarningsAccountInfo>> getAccountMgrInfo(@Field("access_token") String access_token);

    /**
     * 是否敏感词,0-不是,1-是
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/checkWord")
    Call<NetResult> checkWord(@Field("access_token") String access_token, @Field("content") String content, @Field("type") String type, @Field("receive_user_id") String receiveUserId);

    @FormUrlEncoded
    @POST("V2/nearby/privateChatGiftList")
    Call<NetResult<List<GiftModel>>> getGiftList(@Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("V2/nearby/chatSendGift")
    Call<NetResult> sendGift(@Field("access_token") String access_token, @Field("receive_user_id") String receive_user_id, @Field("gift_id") String gift_id);

    /**
     * No typed data is declared, so the result is read from the raw NetResult fields.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/isFriend")
    Call<NetResult> isFriend(@Field("access_token") String access_token, @Field("chat_user_id") String chat_user_id);

    /**
     * Returns the same UnLockBean model as unLockWeChatInfo, so one parser serves both the query
     * and the unlock.
     */
    @FormUrlEncoded
    @POST("V2/WelFare/otherWeChatInfo")
    Call<NetResult<WeChatInfo.UnLockBean>> otherWeChatInfo(@Field("access_token") String access_token, @Field("r_user_id") String r_user_id);

    /**
     * The redPackageId parameter is sent under the form key receive_user_id.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/pullRedPacketInfo")
    Call<NetResult<List<RedPacketHistory>>> pullRedPacketInfo(@Field("access_token") String access_token, @Field("receive_user_id") String redPackageId);

    @FormUrlEncoded
    @POST("V2/WelFare/unLockWeChatInfo")
    Call<NetResult<WeChatInfo.UnLockBean>> unLockWeChatInfo(@Field("access_token") String access_token, @Field("r_user_id") String r_user_id);

    /**
     * Unlike the other calls, this one returns DistanceNetResult rather than a NetResult wrapper.
     */
    @FormUrlEncoded
    @POST("V2/WelFare/countDistance")
    Call<DistanceNetResult> getDistance(@Field("access_token") String access_token, @Field("chat_user_id") String chat_user_id);

    /**
     * Takes only the token; the server decides from it and returns an IsNeedCheckModel.
     */
    @FormUrlEncoded
    @POST("V2/ChatRoom/checkControl")
    Call<NetResult<IsNeedCheckModel>> checkControl(@Field("access_token") String access_token);

    /**
     * Sends only the token, no other user id, and returns the same UnLockBean as the WeChat unlock
     * calls.
     */
    @FormUrlEncoded
    @POST("V2/WelFare/unLockDiamonds")
    Call<NetResult<WeChatInfo.UnLockBean>> unLockDiamonds(@Field("access_token") String access_token);

    /**
     * Lives under the V3 path prefix, while every other call here uses V2 or Qq.
     */
    @FormUrlEncoded
    @POST("V3/Index/getUserInfo")
    Call<NetResult<WeChatInfo>> getNewUserInfoDetail(@Field("access_token") String access_token, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("V2/PlayWith/masterCentre")
    Call<NetResult<MasterCentreModel>> masterCentre(@Field("access_token") String access_token, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("V2/PlayWith/updateOrderStatus")
    Call<NetResult> updateOrderStatus(@Field("access_token") String access_token, @Field("order_id") String order_id, @Field("status") int status, @Field("pic") String pic, @Field("reason") String reason, @Field("supple_ins") String suppleIns);

    /**
     * The toAccountId parameter is sent under the form key chat_user_id, and the reply is a list
     * of order models.
     */
    @FormUrlEncoded
    @POST("V2/PlayWith/chatOrderProgress")
    Call<NetResult<List<MasterOrderModel>>> chatOrderProgress(@Field("access_token") String access_token, @Field("chat_user_id") String toAccountId);
}
