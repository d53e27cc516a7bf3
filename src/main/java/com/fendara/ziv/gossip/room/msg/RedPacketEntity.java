/*
 * Carries the data of a red packet message as a CustomAttachment. The constructor hands the fixed
 * code 40120 to the superclass, and the payload lives in one Bean that getBody and setBody read
 * and replace. Bean is a plain holder of room, sender and timing fields and does no checks on what
 * is stored.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 创建抢红包信息
 */
public class RedPacketEntity extends CustomAttachment {

    /**
     * Stays null until setBody is called, so any caller of getBody must allow for null.
     */
    private Bean body;

    public RedPacketEntity() {
        super(40120);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    /**
     * Static, so a Bean can be built on its own and attached later with setBody.
     */
    public static class Bean{

        private String room_id;         //房间id
        private int is_room ;           //是否是房间号
        private String user_id ;
        private String send_nickname;   //房间名称或发言人昵称
        private String send_head_portrait ;
        private long red_packet_time;   //红包时长
        /**
         * Starts true for every Bean built through its constructor, and only setSend changes it.
         */
        private boolean isSend = true;  //本地添加 判断是否能发送消息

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

        public String getSend_nickname() {
            return send_nickname;
        }

        public void setSend_nickname(String send_nickname) {
            this.send_nickname = send_nickname;
        }

        public String getSend_head_portrait() {
            return send_head_portrait;
        }

        public void setSend_head_portrait(String send_head_portrait) {
            this.send_head_portrait = send_head_portrait;
        }

        public int getIs_room() {
            return is_room;
        }

        public void setIs_room(int is_room) {
            this.is_room = is_room;
        }

        public long getRed_packet_time() {
            return red_packet_time;
        }

        public void setRed_packet_time(long red_packet_time) {
            this.red_packet_time = red_packet_time;
        }

        public boolean isSend() {
            return isSend;
        }

        public void setSend(boolean send) {
            isSend = send;
        }
    }

}
