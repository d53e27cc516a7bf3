/*
 * Shop item holder filled by deserialization, with getters only. type is text, so ShopFragment
 * compares it with TextUtils.equals against "2" rather than as a number. The class is
 * Serializable, and its price_list elements are PriceModel, which is also Serializable, so the
 * whole item can be serialized.
 */
package com.fendara.ziv.gossip.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * One shop item (a vehicle, type "1", or an avatar frame, type "2"), in the shop or in the backpack.
 */
public class ShopModel implements Serializable {
    private int id;
    private String name;
    private String img;
    private String icon_img;
    private String price;
    private String remain_time;
    private int is_dress;
    private String type;
    private String animation;
    private List<PriceModel> price_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public String getPrice() {
        return price;
    }

    public String getRemain_time() {
        return remain_time;
    }

    public int getIs_dress() {
        return is_dress;
    }

    public String getType() {
        return type;
    }

    public String getAnimation() {
        return animation;
    }

    public List<PriceModel> getPrice_list() {
        return price_list;
    }
}
