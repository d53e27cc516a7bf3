/*
 * Message attachment for an admin being set or removed, carrying the affected user's id and a
 * prompt text in body.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 设置(30010)、移除(30011)房管. The parser maps both codes here; msg_code tells them apart.
 */
public class AdminChangeEntity extends CustomAttachment {

    private Bean body;

    public AdminChangeEntity() {
        // Always passes 30010, even for a removal, so the attachment type alone cannot tell the
        // two cases apart.
        super(30010);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean {
        private String admin_user_id;   //被设置或移除的管理员
        private String content;         //提示文字

        public String getAdmin_user_id() {
            return admin_user_id;
        }

        public void setAdmin_user_id(String admin_user_id) {
            this.admin_user_id = admin_user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
