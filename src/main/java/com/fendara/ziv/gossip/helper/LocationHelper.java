package com.fendara.ziv.gossip.helper;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fendara.commutils.Utils;

/**
 * AMap location for one screen. The fixes go to the listener given at construction; with
 * onceLocation the client stops after the first fix, otherwise it keeps reporting until
 * stopLocation.
 */
public class LocationHelper {

    private AMapLocationClient locationClient;
    private final AMapLocationListener listener;
    private final AMapLocationClientOption option;

    public LocationHelper(AMapLocationListener listener, boolean onceLocation) {
        Context context = Utils.getApp();
        // The callers show their own location explanation before startLocation; the AMap client
        // refuses to start until the privacy notice is marked as shown and agreed.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(onceLocation);
        option.setNeedAddress(true);
        option.setInterval(2000);
        this.listener = listener;
        this.option = option;
        try {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(listener);
        } catch (Exception e) {
            BuglyHelper.upException(e);
        }
    }

    public void startLocation() {
        if (locationClient == null) {
            createClient();
        }
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void createClient() {
        try {
            locationClient = new AMapLocationClient(Utils.getApp());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(listener);
        } catch (Exception e) {
            BuglyHelper.upException(e);
        }
    }
}
