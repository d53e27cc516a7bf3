/*
 * Validates input by throwing an IllegalArgumentException whose message is the Chinese prompt to
 * show; returning normally means the value passed. Emptiness is checked first, so null or "" gets
 * the empty message rather than the format one.
 */
package com.fendara.appcomm.helper;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 功能：输入校验，不合格时抛出带提示信息的 IllegalArgumentException
 */
public class ValidatorHelper {

    /**
     * 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 4 to 6 digits.
     */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");

    public static void isPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            throw new IllegalArgumentException("手机号不能为空");
        }
        // For example "12345678901" passes, while "22345678901" or a 10-digit number fails.
        if (!PHONE.matcher(phone).matches()) {
            throw new IllegalArgumentException("手机号格式不正确");
        }
    }

    public static void isSMSCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            throw new IllegalArgumentException("验证码不能为空");
        }
        if (!SMS_CODE.matcher(smsCode).matches()) {
            throw new IllegalArgumentException("验证码格式不正确");
        }
    }

    /**
     * An ID is only checked for being non-empty; its format is not checked.
     */
    public static void isID(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("用户ID不能为空");
        }
    }
}
