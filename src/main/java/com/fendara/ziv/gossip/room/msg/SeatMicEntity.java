/*
 * Packs a voice state change for one seat into a CustomAttachment with the fixed code 40005. The
 * Bean pairs a room id with an int seat index and an int voice state, and stores both as given
 * with no range check.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 设置麦上人员状态
 */
public class SeatMicEntity extends CustomAttachment {

    private Bean body ;

    public SeatMicEntity() {
        super(40005);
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
        /**
         * No value is checked here, and zero is the default for a new Bean.
         */
        private int voice_state ;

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

        public int getVoice_state() {
            return voice_state;
        }

        public void setVoice_state(int voice_state) {
            this.voice_state = voice_state;
        }
    }

}
