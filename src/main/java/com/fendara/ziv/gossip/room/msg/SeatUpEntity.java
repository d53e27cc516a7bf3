/*
 * Has the same shape as SeatDownEntity, a room id plus a SeatModel list, but passes the fixed code
 * 40007 to the CustomAttachment superclass. That code is the only difference in their fields and
 * construction.
 */
package com.fendara.ziv.gossip.room.msg;

import com.fendara.ziv.gossip.room.model.SeatModel;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

public class SeatUpEntity extends CustomAttachment {

    private Bean body;

    public SeatUpEntity() {
        super(40007);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean{

        private String room_id ;             //房间id
        /**
         * Stored by reference and null until set.
         */
        private List<SeatModel> room_seat;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public List<SeatModel> getRoom_seat() {
            return room_seat;
        }

        public void setRoom_seat(List<SeatModel> room_seat) {
            this.room_seat = room_seat;
        }
    }

}
