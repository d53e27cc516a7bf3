/*
 * Follow-notice chat attachment whose type code is fixed by the constructor; its text sits one
 * level down in body, which stays null unless parsing fills it.
 */
package com.netease.nim.uikit.business.session.extension;

import com.netease.nim.uikit.business.session.CustomAttachmentType;

/**
 * 关注消息: code 40200; the text shown is body.content.
 */
public class FollowMessageAttachment extends CustomAttachment {
    private BodyBean body;

    public FollowMessageAttachment() {
        super(CustomAttachmentType.MSG_TYPE_FOLLOW);
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
