/*
 * Formats epoch-millisecond timestamps as date strings and durations as clock text.
 */
package com.fendara.commutils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 时间转换
     */
    private final static String TIME_FORMAT_YY_MM = "yyyy-MM-dd HH:mm";
    private final static String TIME_FORMAT_YY = "yyyy-MM-dd";

    public static String stamp2String(long stamp, String pattern) {
        Date d = new Date();
        d.setTime(stamp);
        // Formats in the device's default time zone and locale, with a new SimpleDateFormat on
        // each call.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(d);
    }

    public static String getY2Min(long stamp) {
        return stamp2String(stamp, TIME_FORMAT_YY_MM);
    }

    public static String getY2Day(long stamp) {
        return stamp2String(stamp, TIME_FORMAT_YY);
    }

    /**
     * 时间转换 毫秒为单位 返回 00:00:00
     */
    public static String generateTime(long millis) {
        // e.g. 3725000 ms → 3725 s → "01:02:05", while 125000 ms → "02:05" with no hours field.
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24, so 90000 s gives "25:00:00".
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }
}
