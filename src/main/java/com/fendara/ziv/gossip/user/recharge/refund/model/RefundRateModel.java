/*
 * Rate result for the refund screen: the coin balance and the per-coin rate as text, which
 * RefundNumberFragment parses with Double.parseDouble and multiplies by the entered count.
 */
package com.fendara.ziv.gossip.user.recharge.refund.model;

public class RefundRateModel {
    private long diamonds;
    private String per_cent;

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public String getPer_cent() {
        return per_cent;
    }

    public void setPer_cent(String per_cent) {
        this.per_cent = per_cent;
    }
}
