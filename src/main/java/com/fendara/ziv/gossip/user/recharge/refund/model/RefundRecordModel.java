/*
 * Read-only holder for one refund record: creation time, diamonds and money kept as strings, an
 * int status and a remark, exposed through getters with no setters.
 */
package com.fendara.ziv.gossip.user.recharge.refund.model;

public class RefundRecordModel {
    private String created_at;
    private String diamonds;
    private String money;
    private int status;
    private String remark;

    public String getCreated_at() {
        return created_at;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
