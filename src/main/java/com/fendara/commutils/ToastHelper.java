/*
 * Shows toasts through the Application from Utils, keeping one static Toast so a new message can
 * replace the one on screen.
 */
package com.fendara.commutils;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {
    private static Toast toast;
    private static String oldMsg;
    private static long twoTime;
    private static long oneTime;

    public static void showMsg(String msg) {
        // Null or empty messages are ignored; any showing toast is cancelled first so messages
        // don't queue up.
        if (TextUtils.isEmpty(msg)) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Reuses the stored toast when msg equals the last text, otherwise makes a new one without
     * cancelling the old. msg must not be null once a toast exists, since equals is called on it.
     */
    public static void showMsg(String msg, int showTime) {
        if (toast == null) {
            toast = Toast.makeText(Utils.getApp(), msg, showTime);
            toast.show();
            oneTime = System.currentTimeMillis();
            oldMsg = msg;
        } else {
            twoTime = System.currentTimeMillis();
            if (msg.equals(oldMsg)) {
                // Shows the same toast again only if the clock has moved past the stored time.
                if (twoTime - oneTime > 0) toast.show();
            } else {
                toast = Toast.makeText(Utils.getApp(), msg, showTime);
                toast.show();
                oldMsg = msg;
            }
        }
        oneTime = twoTime;
    }

    /**
     * Same behaviour as the one-argument showMsg.
     */
    public static void showMessage(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

}
