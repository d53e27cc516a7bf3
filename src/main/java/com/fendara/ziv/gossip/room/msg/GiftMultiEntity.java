/*
 * Attachment with code 40023 carrying a GiftBean body. It differs from GiftEntity only in that
 * code, so the two are told apart by class or code.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class GiftMultiEntity extends CustomAttachment {

    private GiftBean body;

    public GiftMultiEntity() {
        super(40023);
    }

    public GiftBean getBody() {
        return body;
    }

    public void setBody(GiftBean body) {
        this.body = body;
    }
}
