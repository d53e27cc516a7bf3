package com.fendara.ziv.gossip.room.model;

/**
 * 礼物分类, one tab of the gift window. GiftWindow adds the backpack (id 3) by hand.
 */
public class GiftCategoryModel {
    private int gift_category_id;
    private String category_name;

    public int getGift_category_id() {
        return gift_category_id;
    }

    public void setGift_category_id(int gift_category_id) {
        this.gift_category_id = gift_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
