package com.netease.nim.uikit.business.session.extension;

import com.netease.nim.uikit.business.session.CustomAttachmentType;

/**
 * 打招呼消息: code 101; the greeting shown is its title.
 */
public class HiMessageAttachment extends CustomAttachment {
    private String title;

    public HiMessageAttachment() {
        super(CustomAttachmentType.MSG_TYPE_HI);
    }

    public String getTitle() {
        return title;
    }
}
