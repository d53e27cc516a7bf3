/*
 * Attachment with code 40009 for a user leaving a room. Its Bean holds the room and user ids, the
 * user's level, whether the user was on a seat, a list of SeatModel entries and a person count,
 * all as plain fields with no checks.
 */
package com.fendara.ziv.gossip.room.msg;

import com.fendara.ziv.gossip.room.model.SeatModel;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

public class PersonExitEntity extends CustomAttachment {

    private Bean body;

    public PersonExitEntity() {
        super(40009);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean {
        private String room_id;
        private String user_id;
        private int user_level;//用户等级
        /**
         * An int flag rather than a boolean, so any value is stored; it defaults to 0 when never
         * set.
         */
        private int is_on_seat;//是否在麦上
        /**
         * Written with the full java.util.List name, which is the same type as the imported List
         * used by its getter and setter. The reference is stored and returned as is, and is null
         * until set.
         */
        private java.util.List<SeatModel> room_seat;
        private int person_num;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getIs_on_seat() {
            return is_on_seat;
        }

        public void setIs_on_seat(int is_on_seat) {
            this.is_on_seat = is_on_seat;
        }

        public List<SeatModel> getRoom_seat() {
            return room_seat;
        }

        public void setRoom_seat(List<SeatModel> room_seat) {
            this.room_seat = room_seat;
        }

        public int getPerson_num() {
            return person_num;
        }

        public void setPerson_num(int person_num) {
            this.person_num = person_num;
        }
    }
}
