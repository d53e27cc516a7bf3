/*
 * Attachment with code 40027 that carries a GiftBean body, the same payload class the plain gift
 * attachments use; body is null until set.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 幸运礼物
 */
public class LuckyBagEntity extends CustomAttachment {

    private GiftBean body;

    public LuckyBagEntity() {
        super(40027);
    }

    public GiftBean getBody() {
        return body;
    }

    public void setBody(GiftBean body) {
        this.body = body;
    }
}
