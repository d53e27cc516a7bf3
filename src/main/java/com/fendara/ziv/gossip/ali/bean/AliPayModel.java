package com.fendara.ziv.gossip.ali.bean;

/**
 * Answer of api/recharge/aliPay: the signed order string for the Alipay SDK, and the amount the
 * server will deduct first (empty or 0 when none).
 */
public class AliPayModel {

    private String deduct_money;
    private String payData;

    public String getDeduct_money() {
        return deduct_money;
    }

    public String getPayData() {
        return payData;
    }
}
