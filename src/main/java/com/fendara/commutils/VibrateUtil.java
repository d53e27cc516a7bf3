/*
 * Wraps the system Vibrator for one-shot vibration, pattern vibration and cancelling, fetching the
 * service from the given Activity each time.
 */
package com.fendara.commutils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibrateUtil {


    public static void vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    public static void vibrate(Activity activity, long[] pattern, int isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // pattern alternates off and on durations in milliseconds, starting with a delay; isRepeat
        // is the index to repeat from, or -1 to play once.
        vib.vibrate(pattern, isRepeat);
    }

    public static void virateCancle(Activity activity) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Stops any vibration, including a repeating pattern.
        vib.cancel();
    }
}
