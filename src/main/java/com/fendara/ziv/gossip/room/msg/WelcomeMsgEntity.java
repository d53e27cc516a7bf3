/*
 * Carries a welcome message for a room as a CustomAttachment with the fixed code 40050. Its Bean
 * holds the room id, the sender's id, name, portrait and head frame, four int levels, the
 * receiver's nickname and the welcome text. Plain accessors store all of these and return them
 * unchanged.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class WelcomeMsgEntity  extends CustomAttachment {

    /**
     * Null until setBody is called.
     */
    private Bean body;

    public WelcomeMsgEntity() {
        super(40050);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    /**
     * Declared without static, unlike the Bean classes of the other entities here. Each instance
     * therefore belongs to an enclosing WelcomeMsgEntity, and Java code must create it as
     * entity.new Bean(). It can also reach that entity's members.
     */
    public class Bean{

        private String room_id;
        private String send_user_id;
        private String send_nickname;
        private String head_frame_uri;
        private String send_head_portrait;
        /**
         * The four level fields (wealth, user, charm and grow) are plain ints that default to
         * zero, and nothing here relates or bounds them.
         */
        private int send_wealth_level;
        private int send_user_level;
        /**
         * Only the receiver's nickname is kept, and unlike the gift messages there is no receiver
         * id field.
         */
        private String receive_nickname;
        /**
         * Free text stored as given, and null if never set.
         */
        private String welcome_msg;
        private int send_charm_level;
        private int send_grow_level;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getSend_user_id() {
            return send_user_id;
        }

        public void setSend_user_id(String send_user_id) {
            this.send_user_id = send_user_id;
        }

        public String getSend_nickname() {
            return send_nickname;
        }

        public void setSend_nickname(String send_nickname) {
            this.send_nickname = send_nickname;
        }

        public String getHead_frame_uri() {
            return head_frame_uri;
        }

        public void setHead_frame_uri(String head_frame_uri) {
            this.head_frame_uri = head_frame_uri;
        }

        public String getSend_head_portrait() {
            return send_head_portrait;
        }

        public void setSend_head_portrait(String send_head_portrait) {
            this.send_head_portrait = send_head_portrait;
        }

        public int getSend_wealth_level() {
            return send_wealth_level;
        }

        public void setSend_wealth_level(int send_wealth_level) {
            this.send_wealth_level = send_wealth_level;
        }

        public int getSend_user_level() {
            return send_user_level;
        }

        public void setSend_user_level(int send_user_level) {
            this.send_user_level = send_user_level;
        }

        public String getReceive_nickname() {
            return receive_nickname;
        }

        public void setReceive_nickname(String receive_nickname) {
            this.receive_nickname = receive_nickname;
        }

        public String getWelcome_msg() {
            return welcome_msg;
        }

        public void setWelcome_msg(String welcome_msg) {
            this.welcome_msg = welcome_msg;
        }

        public int getSend_charm_level() {
            return send_charm_level;
        }

        public void setSend_charm_level(int send_charm_level) {
            this.send_charm_level = send_charm_level;
        }

        public int getSend_grow_level() {
            return send_grow_level;
        }

        public void setSend_grow_level(int send_grow_level) {
            this.send_grow_level = send_grow_level;
        }
    }
}
