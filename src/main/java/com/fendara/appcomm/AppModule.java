package com.fendara.appcomm;

import android.content.Context;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.commutils.AppUtils;

import dagger.Provides;

@dagger.Module
public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @PerApp
    @Provides
    AppConfig providerAppConfig() {
        AppConfig appConfig = new AppConfig();
        // Only the channel is filled in here; oaid, push token, uuid and service time start unset.
        appConfig.setChannel(AppUtils.getUmengChannel(context));
        return appConfig;
    }

    @PerApp
    @Provides
    Context providerContext() {
        return context;
    }
}
