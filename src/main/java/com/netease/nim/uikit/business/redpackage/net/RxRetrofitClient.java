/*
 * Lazily builds one shared Retrofit for the red-packet API and hands out service proxies from it.
 * getInstance is synchronized, so concurrent first calls still create a single client. The base
 * URL is read once, when that client is built, so a later change to the system property does not
 * reach the existing instance.
 */
package com.netease.nim.uikit.business.redpackage.net;

import com.netease.nim.uikit.business.session.http.HttpHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The red-packet API's Retrofit: Gson bodies, RxJava2 calls, on the kit's backend (HttpHelper's
 * host; the system property "gossip.server" points it elsewhere).
 */
public class RxRetrofitClient {
    /**
     * Connect timeout in seconds; the longer read timeout below is also used for writes.
     */
    private static final int DEFAULT_TIME_OUT = 5;
    private static final int DEFAULT_READ_TIME_OUT = 10;

    private static RxRetrofitClient instance;

    private final Retrofit retrofit;

    private RxRetrofitClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs each request and response with its headers and body.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("gossip.server", HttpHelper.BASE_URL))
                .build();
    }

    public static synchronized RxRetrofitClient getInstance() {
        if (instance == null) {
            instance = new RxRetrofitClient();
        }
        return instance;
    }

    public <T> T createHTTPService(Class<T> service) {
        return retrofit.create(service);
    }
}
