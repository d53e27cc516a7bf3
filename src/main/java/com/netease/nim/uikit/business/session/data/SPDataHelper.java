/*
 * Persists chat UI settings as key-value pairs in the "IMChat" store via SPUtils, with each getter
 * returning a default for unset keys.
 */
package com.netease.nim.uikit.business.session.data;

import com.fendara.commutils.SPUtils;

public class SPDataHelper {

    private static final String SP_NAME = "IMChat";

    public static void saveKeyboardHeight(int height) {
        SPUtils.getInstance(SP_NAME).put("keyboardHeight", height);
    }

    /**
     * Returns 0 until a height has been saved.
     */
    public static int getKeyboardHeight() {
        return SPUtils.getInstance(SP_NAME).getInt("keyboardHeight", 0);
    }

    public static void neverGiftConfirm() {
        SPUtils.getInstance(SP_NAME).put("gift_never_confirm", true);
    }

    /**
     * Returns true only after neverGiftConfirm has stored the flag, and false by default.
     */
    public static boolean shouldGiftConfirm() {
        return SPUtils.getInstance(SP_NAME).getBoolean("gift_never_confirm", false);
    }

    public static void giftGuideDone() {
        SPUtils.getInstance(SP_NAME).put("gift_guide", true);
    }

    public static boolean isGiftGuideDone() {
        return SPUtils.getInstance(SP_NAME).getBoolean("gift_guide", false);
    }
}
