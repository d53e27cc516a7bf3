package com.fendara.ziv.gossip.room.model;

/**
 * 送礼返回. flag is the combo token; the next send of the same gift passes it back.
 */
public class GiftSendResponse {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
