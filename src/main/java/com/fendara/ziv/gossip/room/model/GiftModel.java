/*
 * Describes one gift, prop or coupon that can be sent in a room. It holds its name, images,
 * prices, category and prop details, and getType folds category_id and gift_type into one integer
 * type code. Coupons reach this class through CouponProp.convertGiftModel, which sets category 4
 * and fills the prop fields.
 */
package com.fendara.ziv.gossip.room.model;

import com.google.gson.annotations.SerializedName;

public class GiftModel {
    private int gift_id;
    private String gift_name;
    private String gift_url;
    private String gift_icon;
    private String gift_animation;
    private int diamonds;
    private int gold;
    private int category_id; //1普通，2道具，3守护类，4购物券，5抽奖盲盒
    private int coin_type; //1钻石，2金币
    private int gift_type; //1普通，2礼物，3动画，4热门礼物，5幸运掉落，6豪礼
    private int max_price;

    /**
     * Read from and written to JSON under the key gift_num, while the Java name stays propNum.
     */
    @SerializedName("gift_num")
    private int propNum;
    private int propType;//0|道具，1购物券类型 21福利券
    private int propSendType;//0|私聊赠送 1麦位上赠送 11送全麦
    private String prop_expire_time; //道具、购物券到期时间
    private int prop_price; //计算购物券价格时用

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getGift_animation() {
        return gift_animation;
    }

    public void setGift_animation(String gift_animation) {
        this.gift_animation = gift_animation;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getCoin_type() {
        return coin_type;
    }

    public void setCoin_type(int coin_type) {
        this.coin_type = coin_type;
    }

    public int getPropNum() {
        return propNum;
    }

    public void setPropNum(int propNum) {
        this.propNum = propNum;
    }

    public int getPropType() {
        return propType;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public int getPropSendType() {
        return propSendType;
    }

    public void setPropSendType(int propSendType) {
        this.propSendType = propSendType;
    }

    public String getProp_expire_time() {
        return prop_expire_time;
    }

    public void setProp_expire_time(String prop_expire_time) {
        this.prop_expire_time = prop_expire_time;
    }

    public int getProp_price() {
        return prop_price;
    }

    public void setProp_price(int prop_price) {
        this.prop_price = prop_price;
    }

    public int getMax_price() {
        return max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    /**
     * Reads gift_type only when category_id is 1 and otherwise maps the category alone. For
     * example, category 1 with gift_type 3 gives 3, category 5 gives 1003, and category 0 or 9
     * falls through to 1.
     */
    public int getType() {
        if (category_id == 1) {
            if (gift_type == 1) {
                return 1;
            } else if (gift_type == 2) {
                return 2;
            } else if (gift_type == 3) {
                return 3;
            } else if (gift_type == 5) {
                return 5;
            }else {
                // gift_type 4, 6 or any other unlisted value in category 1 falls back to 1, so
                // those gift types all get the same code as an ordinary gift.
                return 1;
            }
        } else if (category_id == 2) {
            // Category 2 always gives 1 whatever gift_type holds, so it gets the same code as an
            // ordinary gift.
            return 1;
        } else if (category_id == 3) {//守护
            return 1002;
        } else if (category_id == 4) {//购物券
            return 1001;
        } else if (category_id == 5) {//盲盒
            return 1003;
        }
        // Reached for any category_id other than 1 to 5, including the default 0 of an unfilled
        // model.
        return 1;
    }
}
