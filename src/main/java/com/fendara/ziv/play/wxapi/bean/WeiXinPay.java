package com.fendara.ziv.play.wxapi.bean;

/**
 * Answer of api/recharge/wxPay: the fields of WeChat's PayReq, and the amount the server will
 * deduct first (0 when none).
 */
public class WeiXinPay {

    private String noncestr;
    private String packages;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private double deduct_money;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackages() {
        return packages;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public double getDeduct_money() {
        return deduct_money;
    }
}
