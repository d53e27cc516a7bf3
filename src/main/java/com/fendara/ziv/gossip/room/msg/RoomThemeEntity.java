/*
 * Message attachment telling the room its background changed; the new background is in
 * body.background_uri.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 主题背景 (30009): the room background changed.
 */
public class RoomThemeEntity extends CustomAttachment {

    /**
     * Null until setBody runs, so check it before reading background_uri.
     */
    private Bean body;

    public RoomThemeEntity() {
        super(30009);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean {
        private String background_uri;

        public String getBackground_uri() {
            return background_uri;
        }

        public void setBackground_uri(String background_uri) {
            this.background_uri = background_uri;
        }
    }
}
