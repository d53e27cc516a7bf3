/*
 * Attachment with code 40028 carrying a GiftBean body. Its structure matches LuckyBagEntity, so
 * only the code and class distinguish the two.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 幸运礼物连击
 *
 */
public class LuckyBagMultiEntity extends CustomAttachment {

    private GiftBean body;

    public LuckyBagMultiEntity() {
        super(40028);
    }

    public GiftBean getBody() {
        return body;
    }

    public void setBody(GiftBean body) {
        this.body = body;
    }
}
