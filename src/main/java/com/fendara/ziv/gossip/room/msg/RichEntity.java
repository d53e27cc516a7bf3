/*
 * Message attachment announcing a new top spender; body holds that user's id, nickname and avatar.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 富豪榜变更 (40013): the room's new top spender.
 */
public class RichEntity extends CustomAttachment {

    /**
     * Null until setBody is called, and getBody returns it as is, so readers must check it before
     * reaching the fields.
     */
    private Bean body;

    public RichEntity() {
        // The type is fixed at 40013 whatever the body holds.
        super(40013);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean {
        private String user_id;
        private String nickname;
        private String head_portrait;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }
    }
}
