/*
 * Holds the process Application in a static field so helpers in this package can reach a Context
 * without being passed one; init must run before getApp.
 */
package com.fendara.commutils;

import android.app.Application;
import android.content.Context;

public class Utils {

    public static final String FILE_PROVIDER = ".commutils.provider";
    private static Application mApplication;

    public static void init(Context context) {
        // Stores the application context rather than the given one, so an Activity is not held.
        init((Application) context.getApplicationContext());
    }

    public static void init(Application application) {
        Utils.mApplication = application;
    }

    /**
     * 获取 Application 对象 以供使用
     *
     * @return Application
     */
    public static Application getApp() {
        if (mApplication != null) return mApplication;
        // Throws instead of returning null when init has not run.
        throw new NullPointerException("u should init first");
    }

}
