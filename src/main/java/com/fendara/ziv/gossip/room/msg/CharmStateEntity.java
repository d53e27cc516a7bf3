/*
 * Attachment for a room's charm on/off setting, built with the fixed code 40011. Its nested Bean
 * holds the room id, a set type and an on/off state as plain ints. The OWNER and SEAT constants
 * give the named values 1 and 2.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class CharmStateEntity extends CustomAttachment {
    private CharmStateEntity.Bean body;

    public CharmStateEntity() {
        super(40011);
    }

    public CharmStateEntity.Bean getBody() {
        return body;
    }

    public void setBody(CharmStateEntity.Bean body) {
        this.body = body;
    }

    /**
     * Setters store any int as given. Neither set_type nor on_off_state is checked against OWNER,
     * SEAT or any other range, and both read as 0 until set.
     */
    public static class Bean {
        private String room_id;
        private int set_type;
        private int on_off_state;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public int getSet_type() {
            return set_type;
        }

        public void setSet_type(int set_type) {
            this.set_type = set_type;
        }

        public int getOn_off_state() {
            return on_off_state;
        }

        public void setOn_off_state(int on_off_state) {
            this.on_off_state = on_off_state;
        }
    }

    /**
     * 类型：房主
     */
    public static final int OWNER = 1;
    /**
     * 类型：麦上
     */
    public static final int SEAT = 2;
}
