// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.common.util.string.StringUtil): text
// length as the input limit counts it (an ASCII character 1, any other character 2).
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {

    private StringUtil() {
    }

    public static int counterChars(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            count += (c > 0 && c < 128) ? 1 : 2;
        }
        return count;
    }
}
