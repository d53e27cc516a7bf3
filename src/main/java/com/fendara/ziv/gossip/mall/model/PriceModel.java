package com.fendara.ziv.gossip.mall.model;

import java.io.Serializable;

/**
 * One price option of a shop item: a number of days and its price.
 */
public class PriceModel implements Serializable {
    private int day;
    private String price;

    public int getDay() {
        return day;
    }

    public String getPrice() {
        return price;
    }
}
