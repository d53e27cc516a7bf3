/*
 * Holds one recharge option: an id, diamond and gold ints, and money as a string, each readable
 * through a getter only.
 */
package com.fendara.ziv.gossip.user.data;

public class RechargeModel {
    private int id;
    private int diamonds;
    private int gold;
    private String money;

    public int getId() {
        return id;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getGold() {
        return gold;
    }

    public String getMoney() {
        return money;
    }
}
