package com.fendara.commutils;

/**
 * 功能：金额数字转换为中文大写
 */
public class NumberConvertUtil {

    private static final String[] MONEY_NUMBERS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    /**
     * One digit (0-9) as its capital money numeral, e.g. 5 gives "伍".
     */
    public static String convertMoneyNumber(int number) {
        return MONEY_NUMBERS[number];
    }
}
