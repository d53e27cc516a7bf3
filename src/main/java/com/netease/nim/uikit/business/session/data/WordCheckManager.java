/*
 * Stores two on/off flags, whether sensitive-word checking is needed and whether instant messaging
 * is allowed, in a private SharedPreferences file. It reaches that file through NimUIKit's
 * context, so that context must be set before any call. Both getters return true when nothing has
 * been saved yet.
 */
package com.netease.nim.uikit.business.session.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.api.NimUIKit;

public class WordCheckManager {

    private static final String WORD_CHECK = "WORD_CHECK";
    private static final String CAN_IM = "CAN_IM";

    private static boolean getBoolean(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    public static void setIsNeedWordCheck(boolean isNeedWordCheck) {
        saveBoolean(WORD_CHECK, isNeedWordCheck);
    }

    public static boolean getIsNeedCheck() {
        return getBoolean(WORD_CHECK, true);
    }

    public static void setIsCanIm(boolean isCanIm) {
        saveBoolean(CAN_IM, isCanIm);
    }

    public static boolean getIsCanIm() {
        return getBoolean(CAN_IM, true);
    }

    private static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after a setter already sees the new value.
        editor.apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // The file name reuses the WORD_CHECK constant, so both keys live in one file.
        return NimUIKit.getContext().getSharedPreferences(WORD_CHECK, Context.MODE_PRIVATE);
    }
}
