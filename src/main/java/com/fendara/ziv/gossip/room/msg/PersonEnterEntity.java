/*
 * Attachment with code 40000 for a user entering a room. Display switches sit on the entity
 * itself, while the entering user's details sit in the nested Bean held by body. Those details are
 * level, wealth level, nickname, signature, avatar, vehicle name and animation, where the user
 * came from, and a person count. All members are unchecked getter/setter pairs, and body is null
 * until setBody.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class PersonEnterEntity extends CustomAttachment {

    private PersonEnterEntity.Bean body;
    /**
     * These two flags belong to the message as a whole, not to body, so they can be read even when
     * body is null. Both default to 0, which for show_welcome means no welcome.
     */
    private int show_welcome;
    private int show_invite_micro;

    public PersonEnterEntity() {
        super(40000);
    }

    public PersonEnterEntity.Bean getBody() {
        return body;
    }

    public void setBody(PersonEnterEntity.Bean body) {
        this.body = body;
    }

    /**
     * 是否向自己展示欢迎
     *
     * 0：不展示
     * 1：展示
     */
    public int getShow_welcome() {
        return show_welcome;
    }

    public void setShow_welcome(int show_welcome) {
        this.show_welcome = show_welcome;
    }

    /**
     * 是否展示邀请弹窗
     */
    public int getShow_invite_micro() {
        return show_invite_micro;
    }

    public void setShow_invite_micro(int show_invite_micro) {
        this.show_invite_micro = show_invite_micro;
    }

    /**
     * Details of the user who entered; ints read as 0 and strings as null until set.
     */
    public static class Bean {
        /**
         * 用户等级
         */
        private int user_level;

        /**
         * Stored as sent and not recounted here; PersonExitEntity.Bean carries a field of the same
         * name.
         */
        private int person_num;
        private String nickname;
        private String signature;
        /**
         * An int with no named values in this class, so any number is accepted.
         */
        private int enter_from;
        private String enter_user_id;
        private String head_portrait;
        /**
         * vehicle_name and vehicle_animation are stored independently, and this class does no
         * fallback between them.
         */
        private String vehicle_name;
        /**
         * 座驾动画
         * 为空时，使用座驾默认显示的动画
         */
        private String vehicle_animation;
        /**
         * 财富等级
         */
        private int wealth_level;

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getPerson_num() {
            return person_num;
        }

        public void setPerson_num(int person_num) {
            this.person_num = person_num;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getEnter_from() {
            return enter_from;
        }

        public void setEnter_from(int enter_from) {
            this.enter_from = enter_from;
        }

        public String getEnter_user_id() {
            return enter_user_id;
        }

        public void setEnter_user_id(String enter_user_id) {
            this.enter_user_id = enter_user_id;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public String getVehicle_animation() {
            return vehicle_animation;
        }

        public void setVehicle_animation(String vehicle_animation) {
            this.vehicle_animation = vehicle_animation;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }
    }
}
