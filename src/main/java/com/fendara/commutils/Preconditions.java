/*
 * Guards arguments. Each check returns its input unchanged when it passes, so it can wrap an
 * expression inline, and otherwise throws, optionally with the given message.
 */
package com.fendara.commutils;

import android.text.TextUtils;

/**
 * 功能：参数检查，不合格时抛出带提示信息的异常
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static String checkStringNotEmpty(String string) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one throws.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    public static String checkStringNotEmpty(String string, String errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(errorMessage);
        }
        return string;
    }

    /**
     * lower and upper are both allowed.
     */
    public static int checkArgumentInRange(int value, int lower, int upper, String valueName) {
        if (value < lower || value > upper) {
            // The message is only valueName; for example, value 0 with range 1 to 5 throws without
            // reporting the value or bounds.
            throw new IllegalArgumentException(valueName);
        }
        return value;
    }
}
