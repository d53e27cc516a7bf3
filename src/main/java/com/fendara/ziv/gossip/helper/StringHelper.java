package com.fendara.ziv.gossip.helper;

import android.text.TextUtils;

/**
 * Text helpers for user data shown on screen.
 */
public class StringHelper {

    /**
     * A phone number with its middle four digits hidden: "13812345678" gives "138****5678".
     * Shorter texts come back unchanged.
     */
    public static String getShowPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * User texts (posts, comments) arrive with emoji and other characters as "\\uXXXX" escapes;
     * this turns each escape into its character and keeps the rest of the text as it is.
     */
    public static String unicode2String(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                builder.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                builder.append(c);
                i++;
            }
        }
        return builder.toString();
    }

    private static boolean isHex(String text, int start) {
        if (start + 4 > text.length()) {
            return false;
        }
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
