/*
 * Carries only a status code and message, with no payload; both are read-only.
 */
package com.fendara.appcomm.base.bean;

/**
 * 功能：宝箱接口返回的结果，只带状态码和信息
 */
public class TreasureNetResult {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
