/*
 * Message attachment for a treasure draw. One message of type 40021 carries a list of winner
 * entries in body.msg_arr. Each entry is itself an attachment of type -40021, so it can be placed
 * in a message list as its own row showing the winner's nickname, box name, prize name and prize
 * value.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

/**
 * 聚宝盆开奖信息 (40021). One message carries a list of winners; each entry is shown as its own
 * row with the type -40021.
 */
public class TreasureEntity extends CustomAttachment {

    private Body body;

    public TreasureEntity() {
        super(40021);
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {
        /**
         * Null when the message carries no list, so code that splits it into rows must check
         * before iterating.
         */
        private List<TreasureEntity.Bean> msg_arr;

        public List<TreasureEntity.Bean> getMsg_arr() {
            return msg_arr;
        }

        public void setMsg_arr(List<TreasureEntity.Bean> msg_arr) {
            this.msg_arr = msg_arr;
        }
    }

    /**
     * 消息内容
     */
    public static class Bean extends CustomAttachment {
        private String nickname;     //用户昵称
        private String eggs_name;    //宝箱名称
        private String gift_name;    //奖品名称
        private int diamonds;        //奖品价值

        public Bean() {
            // Uses the negative of the parent's type, so the row type never collides with the
            // wrapping message's type 40021.
            super(-40021);
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getEggs_name() {
            return eggs_name;
        }

        public void setEggs_name(String eggs_name) {
            this.eggs_name = eggs_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }
    }
}
