/*
 * Attachment holding one text string under the negative code -10001, set apart from the positive
 * codes of the other outer entities in this package; content is null until setContent.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class LocalEnterNotice extends CustomAttachment {

    private String content;

    public LocalEnterNotice() {
        super(-10001);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
