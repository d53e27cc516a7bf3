/*
 * Read-only holder for one gift-wall entry: a URL, a name, an icon and a count, exposed through
 * getters with no setters.
 */
package com.fendara.ziv.gossip.user.personpage.gift;

public class GiftWallModel {
    private String gift_url;
    private String gift_name;
    private String gift_icon;
    private int gift_num;

    public String getGift_url() {
        return gift_url;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public int getGift_num() {
        return gift_num;
    }
}
