package com.fendara.ziv.gossip.mall.model;

/**
 * One prop in the backpack. shop_type 2 can be used, 3 only shows its info.
 */
public class PropModel {
    private String img;
    private String name;
    private int num;
    private String shop_id;
    private int shop_type;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getShop_id() {
        return shop_id;
    }

    public int getShop_type() {
        return shop_type;
    }
}
