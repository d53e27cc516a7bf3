/*
 * Message attachment telling the room that its seat layout type changed, carried as the int
 * body.room_type.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 直播间切换 (30012): the room changed its seat layout type.
 */
public class RoomTypeChangeEntity extends CustomAttachment {

    private Bean body;

    public RoomTypeChangeEntity() {
        super(30012);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean {
        /**
         * Reads 0 when absent, which lies outside the 1..3 range noted in RoomBaseModel.
         */
        private int room_type;

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }
    }
}
