package com.fendara.ziv.gossip.helper;

import android.util.Log;

/**
 * Reports caught exceptions that the app wants to know about but that do not crash it. The Bugly
 * crash-report SDK is not part of this build, so the report goes to the log.
 */
public class BuglyHelper {

    private static final String TAG = "BuglyHelper";

    public static void upException(Throwable throwable) {
        Log.e(TAG, "upException", throwable);
    }
}
