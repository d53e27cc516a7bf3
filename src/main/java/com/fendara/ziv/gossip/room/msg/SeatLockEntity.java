/*
 * Packs a seat state change for one room into a CustomAttachment with the fixed code 40006. The
 * Bean pairs a room id with an int seat index and an int seat state, and stores both as given with
 * no range check.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 管理麦位
 */
public class SeatLockEntity extends CustomAttachment {

    /**
     * Null until setBody runs, and the int fields of a new Bean default to zero.
     */
    private Bean body ;

    public SeatLockEntity() {
        super(40006);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean{

        private String room_id ;
        private int seat_id ;        //麦上位置
        private int seat_state ;        //麦位状态

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public int getSeat_id() {
            return seat_id;
        }

        public void setSeat_id(int seat_id) {
            this.seat_id = seat_id;
        }

        public int getSeat_state() {
            return seat_state;
        }

        public void setSeat_state(int seat_state) {
            this.seat_state = seat_state;
        }
    }
}
