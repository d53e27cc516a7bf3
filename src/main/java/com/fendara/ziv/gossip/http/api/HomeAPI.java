/*
 * Declares the home screen endpoints: the home room list and category tabs, the heartbeat add,
 * list and cancel calls, user search, location reporting, the nearby user list, system notices,
 * daily sign-in and its record, profile completion items and the profile update. The paths are
 * spread across api/home, api/nearby, api/msg, api/manage and api/users. getSearchResult sends its
 * terms as form fields in a POST body rather than as a query, and it returns a list of UserModel.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.banner.ToBeCompleteModel;
import com.fendara.ziv.gossip.home.data.model.HomeRoomLabelModel;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.home.flipped.FlippedModel;
import com.fendara.ziv.gossip.message.system.SystemMessagePage;
import com.fendara.ziv.gossip.square.data.NearPersonModel;
import com.fendara.ziv.gossip.user.data.SignPageModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Each method maps to one relative path. Subscribing to the returned Observable issues the HTTP
 * request, so subscribing twice sends it twice.
 */
public interface HomeAPI {
    //3首页
    @GET("api/home/homeList")
    Observable<NetResult<List<RoomIndexModel>>> homeList(@QueryMap Map<String, Object> map);

    //4首页nav房间标签
    @GET("api/home/categoryList")
    Observable<NetResult<List<HomeRoomLabelModel>>> categoryList(@QueryMap Map<String, Object> map);

    //5用户心动
    @POST("api/home/heartbeat")
    @FormUrlEncoded
    Observable<NetResult> flipped(@FieldMap Map<String, Object> map);

    //7心动列表
    @GET("api/home/heartbeatList")
    Observable<NetResult<FlippedModel>> getFlipped(@QueryMap Map<String, Object> map);

    //8取消心动
    @POST("api/home/unHeartbeat")
    @FormUrlEncoded
    Observable<NetResult> cancelFlipped(@FieldMap Map<String, Object> map);

    //9搜索空间
    @POST("api/home/searchUser")
    @FormUrlEncoded
    Observable<NetResult<List<UserModel>>> getSearchResult(@FieldMap Map<String, Object> map);

    //空间11完善资料后调用，用于上报地理信息
    @FormUrlEncoded
    @POST("api/nearby/reportLocationInfo")
    Observable<NetResult> reportLocation(@FieldMap Map<String, Object> industry);

    @GET("api/nearby/hopingGirl")
    Observable<NetResult<List<NearPersonModel>>> getNearPerson(@QueryMap Map<String, Object> bodyMap);

    //空间17
    @GET("api/msg/systemNoticeList")
    Observable<NetResult<SystemMessagePage>> getSystemMessageList(
            @QueryMap Map<String, Object> map);

    // page space22用户签到
    @FormUrlEncoded
    @POST("api/manage/signOn")
    Observable<NetResult<EmptyModel>> signOn(@FieldMap Map<String, Object> map);

    //23.用户签到信息
    @GET("api/manage/signList")
    Observable<NetResult<SignPageModel>> signList(@QueryMap Map<String, Object> map);

    //25当日资料完善信息
    @GET("api/users/toBeCompleted")
    Observable<NetResult<List<ToBeCompleteModel>>> toBeCompleted(@QueryMap Map<String, Object> map);

    //更新用户信息
    @POST("api/users/updateUser")
    @FormUrlEncoded
    Observable<NetResult> updateUser(@FieldMap Map<String, Object> map);
}
