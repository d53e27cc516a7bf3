package com.fendara.ziv.gossip;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;

import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.helper.SVGAHelper;
import com.fendara.ziv.gossip.helper.UmengHelper;
import com.fendara.ziv.gossip.im.NeteaseHelper;

import javax.inject.Inject;

import io.realm.Realm;

/**
 * Start-up work of the SDKs, run once from MyApp.onCreate after injection.
 */
public class InitHelper {

    @Inject
    NeteaseHelper neteaseHelper;

    @Inject
    UmengHelper umengHelper;

    private final Application application;

    public InitHelper(Application application) {
        this.application = application;
    }

    public void init() {
        // NIM must be set up in Application.onCreate of every process.
        neteaseHelper.init(application);
        // Umeng analytics and push start only once the user has accepted the user policy, as in
        // AppActivity.
        if (SPDataHelper.isViewUserPolicy()) {
            umengHelper.init();
            umengHelper.initPush();
        }
        SVGAHelper.setCache(application);
        // The IM kit's red-packet screens are opened by ARouter paths. Their group is added here:
        // no build step registers the route classes for ARouter's start-up scan.
        ARouter.init(application);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
        // The music screens open Realm.getDefaultInstance() and expect it set up at start.
        Realm.init(application);
    }
}
