/*
 * Attachment with code 40043 whose body reuses GiftBean, the same payload class the gift
 * attachments in this package use; body is null until setBody.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class CouponEntity extends CustomAttachment {

    private GiftBean body;

    public CouponEntity() {
        super(40043);
    }

    public GiftBean getBody() {
        return body;
    }

    public void setBody(GiftBean body) {
        this.body = body;
    }
}
