/*
 * Rescales the display metrics of the application and the given activity so the screen width
 * always spans 360 dp. The first call saves the system density and font-scaled density and starts
 * listening for font-size changes. Every call then derives the new values from the current pixel
 * width.
 */
package com.fendara.commutils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 功能：屏幕适配，按设计稿宽度 360dp 设置 density，使 1dp 在各屏幕上占同样比例的宽度
 */
public class AutoDensityUtils {

    private static final float DESIGN_WIDTH_DP = 360f;

    private static float appDensity;
    private static float appScaledDensity;

    public static void setCustomDensity(Activity activity) {
        final Application application = activity.getApplication();
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // appDensity is zero only before the first call, so the system values are saved once;
        // later calls would read values this method has already overwritten.
        if (appDensity == 0) {
            // The system values are kept from the first call; the font scale is followed when the
            // user changes it.
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        final float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the user's font scale. For example, 1080 px gives density 3.0, and a saved
        // scaledDensity/density ratio of 1.15 gives 3.45.
        final float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        // Uses the 160-dpi baseline, so density 3.0 gives 480.
        final int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's metrics are written too, so resources read through either the application
        // or the activity use the new density.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
