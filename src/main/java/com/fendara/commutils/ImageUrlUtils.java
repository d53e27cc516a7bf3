package com.fendara.commutils;

/**
 * 功能：表情及数字图片的地址（放在 assets 中）
 */
public class ImageUrlUtils {

    private static final String ASSET = "file:///android_asset/";

    /**
     * The still picture of an expression.
     */
    public static String getExpressionPic(int expressionId) {
        return ASSET + "room_expression/pic/" + expressionId + ".png";
    }

    /**
     * The animation of an expression.
     */
    public static String getExpressionGif(int expressionId) {
        return ASSET + "room_expression/gif/" + expressionId + ".png";
    }

    /**
     * The small result picture of an expression with a number (e.g. dice): one per number.
     */
    public static String getExpressionNumSmallPic(int expressionId, int num) {
        return ASSET + "room_expression/num/" + expressionId + "_" + num + ".png";
    }

    /**
     * The picture of a gift count, e.g. 1314.
     */
    public static String getNumPic(int num) {
        return ASSET + "gift_num/" + num + ".png";
    }
}
