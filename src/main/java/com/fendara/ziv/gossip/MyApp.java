package com.fendara.ziv.gossip;

import android.app.Application;

import com.fendara.appcomm.AppModule;
import com.fendara.commutils.Utils;

/**
 * The application: sets up the shared utilities, builds the one AppComponent and runs the start-up
 * work of InitHelper.
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils first: toasts, sizes and cache paths used below all read Utils.getApp().
        Utils.init(this);
        AppComponent component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        AppInject.setAppComponent(component);
        component.inject(this);

        InitHelper initHelper = new InitHelper(this);
        component.inject(initHelper);
        initHelper.init();
    }
}
