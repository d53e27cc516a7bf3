/*
 * Carries one gift-sending event as a CustomAttachment with the fixed code 40025. Bean keeps the
 * sender and receiver details once at its top level, along with a list of GiftBean items.
 * initWhole copies those shared details into every item so each GiftBean can be used alone. Set
 * the top-level fields and the list first, then call initWhole, because it copies only the values
 * present at that moment.
 */
package com.fendara.ziv.gossip.room.msg;

import com.fendara.commutils.CollectionUtil;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

public class StoreGiftEntity extends CustomAttachment {

    private Bean body;

    public StoreGiftEntity() {
        super(40025);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    public static class Bean{

        private String send_user_id;        //送礼人id
        private int send_user_level;        //送礼人等级
        private String send_nickname;       //送礼人昵称
        private String send_head_portrait;  //送礼人头像
        private int send_wealth_level;      //送礼人财富等级
        private String receive_user_id;     //收礼人id
        private String receive_nickname;    //收礼人昵称
        /**
         * Items in this list get sender and receiver data only from initWhole, and until then they
         * hold whatever they were built with.
         */
        private List<GiftBean> msg_arr;


        /**
         * Overwrites seven fields of each GiftBean with the Bean's own values, replacing anything
         * already there. A later change to a top-level field does not reach the items unless
         * initWhole is called again. Calling it twice writes the same values again and changes
         * nothing more. For example, with send_nickname set and three items in msg_arr, all three
         * end up with that nickname.
         */
        public void initWhole(){
            // Returns at once when CollectionUtil.isEmpty reports no items, so a Bean without
            // gifts is left as it is.
            if (CollectionUtil.isEmpty(msg_arr)){
                return ;
            }
            for (GiftBean giftBean : msg_arr) {
                giftBean.setSend_user_id(send_user_id);
                giftBean.setSend_user_level(send_user_level);
                giftBean.setSend_nickname(send_nickname);
                giftBean.setSend_head_portrait(send_head_portrait);
                giftBean.setSend_wealth_level(send_wealth_level);
                giftBean.setReceive_user_id(receive_user_id);
                giftBean.setReceive_nickname(receive_nickname);
            }
        }

        public String getSend_user_id() {
            return send_user_id;
        }

        public void setSend_user_id(String send_user_id) {
            this.send_user_id = send_user_id;
        }

        public int getSend_user_level() {
            return send_user_level;
        }

        public void setSend_user_level(int send_user_level) {
            this.send_user_level = send_user_level;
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

        public int getSend_wealth_level() {
            return send_wealth_level;
        }

        public void setSend_wealth_level(int send_wealth_level) {
            this.send_wealth_level = send_wealth_level;
        }

        public String getReceive_user_id() {
            return receive_user_id;
        }

        public void setReceive_user_id(String receive_user_id) {
            this.receive_user_id = receive_user_id;
        }

        public String getReceive_nickname() {
            return receive_nickname;
        }

        public void setReceive_nickname(String receive_nickname) {
            this.receive_nickname = receive_nickname;
        }


        public List<GiftBean> getMsg_arr() {
            return msg_arr;
        }

        public void setMsg_arr(List<GiftBean> msg_arr) {
            this.msg_arr = msg_arr;
        }

    }

}
