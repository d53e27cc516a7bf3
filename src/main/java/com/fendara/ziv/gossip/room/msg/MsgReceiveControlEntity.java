/*
 * Attachment with code 40108 that carries per-user reception switches. Its Bean pairs a user id
 * with four int flags for heartbeat, lucky gift, lucky bag and box countdown messages. The setters
 * store any int, and the 0/1 meaning exists only in the field comments.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class MsgReceiveControlEntity extends CustomAttachment {

    private Bean body;

    public MsgReceiveControlEntity() {
        super(40108);
    }

    public MsgReceiveControlEntity.Bean getBody() {
        return body;
    }

    public void setBody(MsgReceiveControlEntity.Bean body) {
        this.body = body;
    }

    /**
     * A non-static inner class, so Java needs an enclosing MsgReceiveControlEntity to create one,
     * written as entity.new Bean().
     */
    public class Bean{
        /**
         * 是否拒收心跳消息
         * 0:接收, 1拒收
         */
        private int heart_msg;

        /**
         * 是否拒收幸运礼物开奖信息
         * 0:接收, 1拒收
         */
        private int lucky_gift_msg;

        /**
         * 是否拒收宝箱倒计时
         * 0:接收, 1拒收
         */
        private int box_msg;
        /**
         * The user the flags apply to, null until set.
         */
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getBox_msg() {
            return box_msg;
        }

        public void setBox_msg(int box_msg) {
            this.box_msg = box_msg;
        }

        public int getLucky_gift_msg() {
            return lucky_gift_msg;
        }

        public void setLucky_gift_msg(int lucky_gift_msg) {
            this.lucky_gift_msg = lucky_gift_msg;
        }

        /**
         * lucky_bag_msg is declared at the end of the class, after its accessors. Java allows
         * this, and the field still starts at 0.
         */
        public int getLucky_bag_msg() {
            return lucky_bag_msg;
        }

        public void setLucky_bag_msg(int lucky_bag_msg) {
            this.lucky_bag_msg = lucky_bag_msg;
        }

        public int getHeart_msg() {
            return heart_msg;
        }

        public void setHeart_msg(int heart_msg) {
            this.heart_msg = heart_msg;
        }

        /**
         * 是否拒收幸运礼物开奖信息
         * 0:接收, 1拒收
         */
        private int lucky_bag_msg;
    }

}
