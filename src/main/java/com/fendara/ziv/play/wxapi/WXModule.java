/*
 * Declares the app-scoped WeChat bindings: one registered IWXAPI client and the Retrofit-backed
 * WXAPI service, with Retrofit itself coming from the included DataModule.
 */
package com.fendara.ziv.play.wxapi;

import android.content.Context;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.ziv.gossip.data.DataModule;
import com.fendara.ziv.play.wxapi.model.WXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module(includes = {DataModule.class})
@PerApp
public class WXModule {
    @Provides
    @PerApp
    IWXAPI providerIWXAPI(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        // Registering here means every injected client is already registered before any login, pay
        // or share call.
        wxApi.registerApp("YOUR_WX_APP_ID");
        return wxApi;
    }
    @Provides
    @PerApp
    WXAPI providerWXAPI(Retrofit retrofit) {
        return retrofit.create(WXAPI.class);
    }
}
