/*
 * Builds random alphanumeric strings by choosing, for each character, an uppercase letter, a
 * lowercase letter or a digit.
 */
package com.fendara.commutils;

import android.util.Log;

import java.util.Random;

public class MyStringUtil {
    public static String createRandomStr(int requireLength) {
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < requireLength; i++) {
            // Picks the category 0–2 for this character; the category is uniform, so about one
            // character in three is a digit.
            int length = random.nextInt(3);
            switch (length) {
                case 0:
                    // Math.round over 65..90 yields codes 'A' through 'Z'; the 97..122 range below
                    // gives 'a' through 'z'.
                    String char0 = String.valueOf((char) Math.round(Math.random() * 25 + 65));
                    stringBuffer.append(char0);
                    break;
                case 1:
                    String char1 = String.valueOf((char) Math.round(Math.random() * 25 + 97));
                    stringBuffer.append(char1);
                    break;
                case 2:
                    stringBuffer.append(String.valueOf(new Random().nextInt(10)));
                    break;
            }
        }
        // Logs the result at error level before returning it.
        Log.e("随机字符串打印: ", stringBuffer.toString());
        return stringBuffer.toString();
    }
}
