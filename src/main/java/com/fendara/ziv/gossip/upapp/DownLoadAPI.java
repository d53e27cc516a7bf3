/*
 * Retrofit endpoint that issues a GET to a full URL passed at call time and returns the raw
 * response body.
 */
package com.fendara.ziv.gossip.upapp;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownLoadAPI {

    @GET
    Observable<ResponseBody> downLoad(@Url String url);
}
