/*
 * Declares the moments endpoints as a Retrofit service: the user's own list, the general list,
 * detail, likes on moments and comments, the like-user list, publishing and deleting comments,
 * deleting and sharing moments, reporting, and the interaction message count, list and deletion.
 * GET methods send their map as query parameters, and POST methods, all form-encoded, send it as
 * body fields. Methods declared with the raw NetResult leave its payload type unset.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentConverter;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;
import com.fendara.ziv.gossip.dynamic.mode.DynamicPackage;
import com.fendara.ziv.gossip.message.dyn.DynamicMsgModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit generates the implementation from these annotations. Each path has no leading slash, so
 * it is resolved against the configured base URL. A null key or value in a query or field map
 * makes Retrofit throw IllegalArgumentException while it builds the request.
 */
public interface DynamicAPI {

    //20.获取我的动态列表
    @GET("api/moments/myMomentsList")
    Observable<NetResult<List<DynamicModel>>> getMomentsListByUser(@QueryMap Map<String, Object> map);

    //21.动态详情
    @GET("api/moments/momentsDetails")
    Observable<NetResult<DynamicModel>> getMomentDetail(@QueryMap Map<String, Object> map);

    //22.点赞动态
    @FormUrlEncoded
    @POST("api/moments/likeMoments")
    Observable<NetResult<EmptyModel>> likeMoments(@FieldMap Map<String, Object> map);

    //22.1点赞评论
    @FormUrlEncoded
    @POST("api/moments/likeComment")
    Observable<NetResult<EmptyModel>> likeComment(@FieldMap Map<String, Object> map);


    //23.发表评论
    @FormUrlEncoded
    @POST("api/moments/publishComment")
    Observable<NetResult<DynCommentConverter>> publishComment(@FieldMap Map<String, Object> map);

    //24.删除动态
    @FormUrlEncoded
    @POST("api/moments/delMoments")
    Observable<NetResult> deleteMoment(@FieldMap Map<String, Object> map);

    //24.1删除评论
    @FormUrlEncoded
    @POST("api/moments/delComment")
    Observable<NetResult> deleteComment(@FieldMap Map<String, Object> map);

    //25.分享动态
    @FormUrlEncoded
    @POST("api/moments/shareMoments")
    Observable<NetResult> shareMoments(@FieldMap Map<String, Object> map);

    //26.动态列表
    @GET("api/moments/momentsList")
    Observable<NetResult<DynamicPackage>> momentsList(@QueryMap Map<String, Object> map);

    //27.点赞用户列表
    @GET("api/moments/momentsLikeList")
    Observable<NetResult<List<UserModel>>> momentsLikeList(@QueryMap Map<String, Object> map);

    @POST("api/moments/informMoments")
    @FormUrlEncoded
    Observable<NetResult> dynReport(@FieldMap Map<String, Object> map);

    //动态举报内容
    @GET("api/moments/informLabel")
    Observable<NetResult<List<String>>> dynReportLabel(@QueryMap Map<String, Object> map);

    //23个人动态消息数，返回字段为数量
    @GET("api/moments/interactMsgCount")
    Observable<NetResult<EmptyModel>> getDynMsgCount(@QueryMap Map<String, Object> map);

    //24个人动态消息列表
    @GET("api/moments/interactMsgList")
    Observable<NetResult<List<DynamicMsgModel>>> getDynMsgList(@QueryMap Map<String, Object> map);

    //25删除个人消息
    @POST("api/moments/delInteractMsg")
    @FormUrlEncoded
    Observable<NetResult> deleteDynMsg(@FieldMap Map<String, Object> map);

}
