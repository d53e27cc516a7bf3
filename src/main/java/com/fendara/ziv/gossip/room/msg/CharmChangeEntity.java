/*
 * Attachment carrying a charm update for one seat of a room. The constructor fixes the code 30020
 * passed to CustomAttachment. The payload sits in the nested Bean held by body, which stays null
 * until setBody is called.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class CharmChangeEntity extends CustomAttachment {
    private CharmChangeEntity.Bean body;

    public CharmChangeEntity() {
        super(30020);
    }

    public CharmChangeEntity.Bean getBody() {
        return body;
    }

    public void setBody(CharmChangeEntity.Bean body) {
        this.body = body;
    }

    /**
     * Payload of the update. seat_id and total_charm read as 0 until set, so a seat id of 0 cannot
     * be told apart from an unset one here.
     */
    public static class Bean {
        private String room_id;
        private int seat_id;
        private int total_charm;

        public int getSeat_id() {
            return seat_id;
        }

        public void setSeat_id(int seat_id) {
            this.seat_id = seat_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public int getTotal_charm() {
            return total_charm;
        }

        public void setTotal_charm(int total_charm) {
            this.total_charm = total_charm;
        }
    }

}
