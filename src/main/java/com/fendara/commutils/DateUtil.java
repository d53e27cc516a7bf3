/*
 * Formats dates in the default locale and time zone.
 */
package com.fendara.commutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能：日期格式化
 */
public class DateUtil {

    public static String formatDateToStr(Date date, String pattern) {
        // A fresh SimpleDateFormat per call avoids sharing that non-thread-safe class.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Milliseconds as a local date, e.g. "2000-01-31".
     */
    public static String formatMSecond2yyyyMMdd(long mSecond) {
        return formatDateToStr(new Date(mSecond), "yyyy-MM-dd");
    }
}
