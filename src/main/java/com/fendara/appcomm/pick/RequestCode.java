/*
 * Packs a mode into bits 13 and 14 of a request code and reads it back out; the low bits keep the
 * caller's own code.
 */
package com.fendara.appcomm.pick;

/**
 * 描述：请求码，用来区分不同的入口activity,同时区分拍照,相册，图片裁剪功能
 */
public class RequestCode {

    /** 拍照 */
    public static final int CAMERA = 0;
    /** 相册 */
    public static final int ALBUM = 1 << 13;
    /** 图片裁剪 */
    public static final int CROP = 2 << 13;


    /** 模式类型掩码 */
    private static final int MODE_MASK = 0x00006000;
    /** mode位移 */
    private static final int MODE_SHIFT = 13;

    /**
     * 取得请求码
     */
    public static int getCode(int requestCode) {
        // Clears the mode bits, e.g. 8425 & ~0x6000 gives back 233.
        return requestCode & ~MODE_MASK;
    }

    /**
     * 取得Mode
     */
    public static int getMode(int requestCode) {
        return requestCode & MODE_MASK;
    }

    /**
     * 组装请求码
     */
    public static int makeRequestCode(int requestCode, int mode) {
        // This is plain addition, so the caller's code must leave bits 13 and 14 clear for getCode
        // and getMode to separate the parts.
        return requestCode + mode;
    }
}
