/*
 * Attachment with code 40107 for a batch of lucky-gift prize results. The outer entity holds a
 * Body, which pairs a room id with a list of Bean entries. Each Bean records one result: sender
 * identity and levels, receiver nickname, prize name, diamond count, gift type, animation and a
 * gold name. Unlike LuckyBagTopEntity, getBody and setBody here expose the Body object itself, so
 * callers reach the list through Body.getMsg. Nothing is validated and no defaults are supplied
 * beyond Java's null and 0.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

/**
 * 幸运礼物中奖结果
 *
 */
public class LuckyBagResultEntity extends CustomAttachment {

    /**
     * Null until setBody is called. getBody then returns the same Body reference, so changes to it
     * are seen through this entity.
     */
    private Body body;

    public LuckyBagResultEntity() {
        super(40107);
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * 消息内容
     */
    public static class Bean extends CustomAttachment{
        /**
         * 赠送者用户id
         */
        private String send_user_id;
        /**
         * 赠送者用户昵称
         */
        private String nickname;
        /**
         * 头像
         */
        private String send_head_portrait;
        /**
         * 头像框
         */
        private String head_frame_uri;

        /**
         * 接收者用户昵称
         */
        private String receive_nickname;

        /**
         * 奖品名称
         */
        private String prize_name;
        /**
         * 中奖钻石数量
         */
        private int diamonds;
        /**
         * 发送者用户等级
         */
        private int send_user_level;
        /**
         * 发送者财富等级
         */
        private int send_wealth_level;
        /**
         * 发送者魅力等级
         */
        private int send_charm_level;
        /**
         * 发送者成长等级
         */
        private int send_grow_level;

        /**
         * 礼物类型
         */
        private int gift_type;

        /**
         * 礼物动画
         */
        private String gift_animation;

        /**
         * Each result entry is itself a CustomAttachment and passes -40107, the negative of the
         * outer code, so an entry and its container never share a code.
         */
        public Bean() {
            super(-40107);
        }

        public int getGift_type() {
            return gift_type;
        }

        public void setGift_type(int gift_type) {
            this.gift_type = gift_type;
        }

        public int getSend_user_level() {
            return send_user_level;
        }

        public void setSend_user_level(int send_user_level) {
            this.send_user_level = send_user_level;
        }

        public String getSend_user_id() {
            return send_user_id;
        }

        public void setSend_user_id(String send_user_id) {
            this.send_user_id = send_user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSend_head_portrait() {
            return send_head_portrait;
        }

        public void setSend_head_portrait(String send_head_portrait) {
            this.send_head_portrait = send_head_portrait;
        }

        public String getHead_frame_uri() {
            return head_frame_uri;
        }

        public void setHead_frame_uri(String head_frame_uri) {
            this.head_frame_uri = head_frame_uri;
        }

        public int getSend_wealth_level() {
            return send_wealth_level;
        }

        public void setSend_wealth_level(int send_wealth_level) {
            this.send_wealth_level = send_wealth_level;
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

        public String getReceive_nickname() {
            return receive_nickname;
        }

        public void setReceive_nickname(String receive_nickname) {
            this.receive_nickname = receive_nickname;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public String getGift_animation() {
            return gift_animation;
        }

        public void setGift_animation(String gift_animation) {
            this.gift_animation = gift_animation;
        }

        /**
         * A plain string, null until set, kept separate from prize_name and diamonds.
         */
        private String gold_name;

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }
    }

    /**
     * Container for one batch. room_id names the room once for the whole list, since Bean has no
     * room field of its own.
     */
    public static class Body {
        private String room_id;
        private List<LuckyBagResultEntity.Bean> msg_arr;
        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }
        /**
         * The accessor names drop the _arr suffix, so getMsg and setMsg read and write msg_arr.
         * The list reference is stored and returned as is, and is null until set.
         */
        public List<LuckyBagResultEntity.Bean> getMsg() {
            return msg_arr;
        }

        public void setMsg(List<LuckyBagResultEntity.Bean> msg_arr) {
            this.msg_arr = msg_arr;
        }
    }

}
