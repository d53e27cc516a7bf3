/*
 * Dagger module that wires the app's network stack and a few shared objects. One OkHttpClient,
 * with timeouts, interceptors and a TLS setup for old devices, feeds one Retrofit, and each API
 * interface is created from that Retrofit. It also supplies a Gson, an AppViewModel,
 * circle-cropped Glide options named HEAD, and system settings loaded from stored JSON or filled
 * with defaults. Every binding is marked @PerApp, so within the component each one is built once
 * and shared.
 */
package com.fendara.ziv.gossip.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fendara.appcomm.AppModule;
import com.fendara.appcomm.ann.PerApp;
import com.fendara.commutils.net.SSLSocketFactoryCompat;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.data.comm.CommAPI;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;
import com.fendara.ziv.gossip.http.NetworkStateInterceptor;
import com.fendara.ziv.gossip.http.api.DynamicAPI;
import com.fendara.ziv.gossip.http.api.EarningsAPI;
import com.fendara.ziv.gossip.http.api.HomeAPI;
import com.fendara.ziv.gossip.http.api.MallAPI;
import com.fendara.ziv.gossip.http.api.PlayAPI;
import com.fendara.ziv.gossip.http.api.RoomAPI;
import com.fendara.ziv.gossip.http.api.UnionAPI;
import com.fendara.ziv.gossip.http.api.UserAPI;
import com.orhanobut.logger.Logger;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.Provides;

import java.net.Proxy;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@PerApp
@dagger.Module(includes = {AppModule.class})
public class DataModule {

    // Seconds, used for the connect, write and read timeouts alike.
    private static final int TIME_OUT = 15;

    @PerApp
    @Provides
    CommAPI providerCommAPI(Retrofit retrofit) {
        return retrofit.create(CommAPI.class);
    }

    @PerApp
    @Provides
    UserAPI providerUserAPI(Retrofit retrofit) {
        return retrofit.create(UserAPI.class);
    }

    @PerApp
    @Provides
    HomeAPI providerHomeAPI(Retrofit retrofit){
        return retrofit.create(HomeAPI.class);
    }

    @PerApp
    @Provides
    DynamicAPI providerDynamicAPI(Retrofit retrofit) {
        return retrofit.create(DynamicAPI.class);
    }

    @PerApp
    @Provides
    RoomAPI providerRoomAPI(Retrofit retrofit) {
        return retrofit.create(RoomAPI.class);
    }

    @PerApp
    @Provides
    PlayAPI providerPlayAPI(Retrofit retrofit) {
        return retrofit.create(PlayAPI.class);
    }
    @PerApp
    @Provides
    UnionAPI providerUnionAPI(Retrofit retrofit) {
        return retrofit.create(UnionAPI.class);
    }
    @PerApp
    @Provides
    EarningsAPI providerEarningsAPI(Retrofit retrofit) {
        return retrofit.create(EarningsAPI.class);
    }
    @PerApp
    @Provides
    MallAPI providerMallAPI(Retrofit retrofit) {
        return retrofit.create(MallAPI.class);
    }

    @PerApp
    @Provides
    Retrofit provideRetrofit(OkHttpClient client) {
        // The base URL is read from the gossip.server system property, with a built-in fallback;
        // bodies are converted with Gson, and calls can return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("gossip.server", "https://api.service.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    @PerApp
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @PerApp
    @Provides
    AppViewModel provideAppViewModel(){
        // Seeds the model with a fresh AppMsgCount before it is shared.
        AppViewModel viewModel = new AppViewModel();
        viewModel.setMsgCountData(new AppMsgCount());
        return viewModel;
    }

    // Qualified as HEAD, so injection points must ask for @Named("HEAD") RequestOptions; images
    // are circle-cropped and the transformed result is cached on disk.
    @Named("HEAD")
    @PerApp
    @Provides
    RequestOptions providerHeadOptions() {
         return new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @PerApp
    @Provides
    SystemSettingModel providerSettingModel() {
        String systemSetting = SPDataHelper.getSystemSetting();
        SystemSettingModel settingModel ;
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing setting
        // also gets the defaults: notice mode 2 and each other listed flag set to 1, saved once
        // before returning.
        if (TextUtils.isEmpty(systemSetting)) {
            settingModel = new SystemSettingModel();
            settingModel.setNotice_mode(2);
            settingModel.setVoice(1);
            settingModel.setSystem_notice(1);
            settingModel.setPrivate_notice(1);
            settingModel.setVisitor_notice(1);
            settingModel.setVoice_mode(1);
            settingModel.setShow_animation(1);
            settingModel.setShow_vehicle(1);
            settingModel.setTip_voice(1);
            settingModel.save();
        } else {
            // A stored value is parsed as JSON into SystemSettingModel; a malformed string makes
            // Gson throw instead of falling back to the defaults.
            settingModel = new Gson().fromJson(systemSetting, SystemSettingModel.class);
        }
        return settingModel;
    }

    @PerApp
    @Provides
    OkHttpClient provideClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        // Application interceptors run in the order added: the network-state check first, then
        // Chuck, then the version header, then logging. Chuck therefore records the request before
        // the header is added, while the logger sees it with the header.
        builder.addInterceptor(new NetworkStateInterceptor(context));
        builder.addInterceptor(new ChuckInterceptor(context));
        builder.addInterceptor(addHeaderInterceptor(context));
        builder.addInterceptor(buildLogInterceptor());
        // Connections go direct, ignoring any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        applyTLS_1_2(builder);
        return builder.build();
    }

    private Interceptor addHeaderInterceptor(Context context){
        return chain -> {
            Request request = chain.request();
            // Sets a fixed version header on each request, replacing any existing header of that
            // name, and keeps the method and body unchanged.
            Request newRequest = request.newBuilder()
                    .header("version", "1.0.2")
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(newRequest);
        };
    }

    private HttpLoggingInterceptor buildLogInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.d(message);
            }
        });
        // BODY logs request and response lines, headers and bodies through Logger.d.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    private void applyTLS_1_2(OkHttpClient.Builder builder) {
        // Only below Android 5.0 (API 21); on newer versions the builder's default socket factory
        // is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates; the first trust manager is taken as the X509 one.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                X509TrustManager defaultTrustManager = (X509TrustManager) trustManagers[0];
                builder.sslSocketFactory(new SSLSocketFactoryCompat(defaultTrustManager), defaultTrustManager);
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                // On failure the error is only logged, and the client keeps its default socket
                // factory.
                Log.e(getClass().getSimpleName(), "not trust manager available", e);
            }
        }
    }
}
