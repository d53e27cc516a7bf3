package com.netease.nim.uikit.business.session.extension;

import com.netease.nim.uikit.business.session.CustomAttachmentType;

/**
 * 红包已领取: code 399; it carries nothing to show.
 */
public class RedPacketOpenedAttachment extends CustomAttachment {

    public RedPacketOpenedAttachment() {
        super(CustomAttachmentType.OpenedRedPacket);
    }
}
