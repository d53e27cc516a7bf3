/*
 * Declares the Retrofit endpoints for union operations. Each one returns an RxJava Observable that
 * emits the server's NetResult wrapper. Reads send their fields as GET query parameters, and
 * changes send them as form-encoded POST bodies. The caller supplies every request field in the
 * params map, so this interface fixes only the paths and the response types.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.home.union.model.UnionPersonModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
  * @function    公会接口
  *
  */
public interface UnionAPI {

    @GET("api/union/getUnionInfo")
    Observable<NetResult<UnionInfo>> getUnionInfo(@QueryMap Map<String, Object> params);
    @GET("api/union/myUnion")
    Observable<NetResult<UnionInfo>> myUnion(@QueryMap Map<String, Object> params);
    /**
     * The POST actions return a raw NetResult with no type argument, so callers get only the
     * wrapper and no typed payload.
     */
    @FormUrlEncoded
    @POST("api/union/applyUnion")
    Observable<NetResult> applyUnion(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/union/joinUnion")
    Observable<NetResult> joinUnion(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/union/setUnionInfo")
    Observable<NetResult> setUnionInfo(@FieldMap Map<String, Object> params);
    /**
     * getUnionInfo and myUnion share the single UnionInfo payload, but this read decodes into a
     * list of UnionPersonModel entries.
     */
    @GET("api/union/getUnionMembers")
    Observable<NetResult<List<UnionPersonModel>>> getUnionMembers(@QueryMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/union/setAdmin")
    Observable<NetResult> setAdmin(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/union/outUnion")
    Observable<NetResult> outUnion(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/union/kickOutUnion")
    Observable<NetResult> kickOutUnion(@FieldMap Map<String, Object> params);
}
