package com.fendara.ziv.gossip.helper;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts for the wallet: up to 9999 as is (at most two decimals), from 10000 in units of
 * ten thousand with a "w", e.g. "12345" gives "1.23w".
 */
public class NumberHelper {

    public static String getMoneyFromString(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(money.trim());
        } catch (NumberFormatException e) {
            return money;
        }
        BigDecimal tenThousand = new BigDecimal(10000);
        if (value.abs().compareTo(tenThousand) >= 0) {
            return value.divide(tenThousand, 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w";
        }
        return value.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }
}
