/*
 * Attachment with code 40020 that carries a GiftBean as its body; the body stays null until
 * setBody is called.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class GiftEntity extends CustomAttachment {

    private GiftBean body;

    public GiftEntity() {
        super(40020);
    }

    public GiftBean getBody() {
        return body;
    }

    public void setBody(GiftBean body) {
        this.body = body;
    }
}
