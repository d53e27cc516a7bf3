/*
 * Attachment with code 40022 carrying a GiftBean body. Apart from the code it is built exactly
 * like GiftEntity and GiftMultiEntity.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class GiftNoticeEntity extends CustomAttachment {

    private GiftBean body;

    public GiftNoticeEntity() {
        super(40022);
    }

    public GiftBean getBody() {
        return body;
    }

    public void setBody(GiftBean body) {
        this.body = body;
    }
}
