package com.fendara.ziv.gossip.user.recharge.refund.bind;

/**
 * RxBus event of the refund wizard: type 1 when the guardian bind form changed, type 2 when the
 * refund coin count changed.
 */
public class MinorBindState {

    private int type;

    public MinorBindState(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
