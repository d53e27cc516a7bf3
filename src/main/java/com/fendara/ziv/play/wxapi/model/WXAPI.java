/*
 * Retrofit service for the two WeChat web calls, each taking a complete URL built by WXRepository,
 * so no base path applies.
 */
package com.fendara.ziv.play.wxapi.model;

import com.fendara.ziv.play.wxapi.bean.WeiXinToken;
import com.fendara.ziv.play.wxapi.bean.WeiXinUserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WXAPI {
    @GET
    Observable<WeiXinToken> getWXAccessToken(@Url String url);

    @GET
    Observable<WeiXinUserInfo> getWeiXinUserInfo(@Url String url);
}
