package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 邀请上麦 (40051): an admin invites this user to a seat; content is the invitation text.
 */
public class InviteMikeEntity extends CustomAttachment {

    private Bean body;

    public InviteMikeEntity() {
        super(40051);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
