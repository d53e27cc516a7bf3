/*
 * Attachment with code 40106 holding a list of winner entries, each with a nickname, gold name,
 * prize name and diamond count. The Body wrapper never reaches callers: getBody and setBody work
 * with the list directly and create or unwrap Body themselves.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

/**
 * 幸运礼物开奖信息
 *
 */
public class LuckyBagTopEntity extends CustomAttachment {

    private Body body;

    public LuckyBagTopEntity() {
        super(40106);
    }

    /**
     * Returns null both when no body exists and when the body holds a null list, so callers cannot
     * tell those two cases apart.
     */
    public List<LuckyBagTopEntity.Bean> getBody() {
        return body == null ? null : body.getMsg_arr();
    }

    /**
     * After the first call the same Body is reused. For example, setBody(listA) followed by
     * setBody(null) keeps body non-null, while getBody returns null.
     */
    public void setBody(List<LuckyBagTopEntity.Bean> list) {
        // body is only filled by deserialization, so create it on first use
        if (body == null) {
            body = new Body();
        }
        body.setMsg_arr(list);
    }

    /**
     * 消息内容
     */
    public static class Bean extends CustomAttachment{
        /**
         * 用户昵称
         */
        private String nickname;
        /**
         * 金币名字
         */
        private String gold_name;
        /**
         * 奖品名称
         */
        private String prize_name;
        /**
         * 钻石
         */
        private int diamonds;

        /**
         * Entries pass -40106, the negative of the outer code.
         */
        public Bean() {
            super(-40106);
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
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
    }

    public static class Body {
        private List<LuckyBagTopEntity.Bean> msg_arr;

        public List<LuckyBagTopEntity.Bean> getMsg_arr() {
            return msg_arr;
        }

        public void setMsg_arr(List<LuckyBagTopEntity.Bean> msg_arr) {
            this.msg_arr = msg_arr;
        }
    }

}
