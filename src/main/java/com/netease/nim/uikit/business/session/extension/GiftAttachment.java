/*
 * Gift message attachment with code 102. Its four gift fields reach the JSON under their own field
 * names through the base class's toJson.
 */
package com.netease.nim.uikit.business.session.extension;

/**
 * 礼物消息
 */
public class GiftAttachment extends CustomAttachment {
    private String gift_id;
    private String gift_name;
    private String gift_animation;
    private String gift_url;


    public GiftAttachment() {
        super(102);
    }

    /**
     * getId and setId read and write gift_id, so the JSON key is gift_id and not id.
     */
    public String getId() {
        return gift_id;
    }

    public void setId(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_animation() {
        return gift_animation;
    }

    public void setGift_animation(String gift_animation) {
        this.gift_animation = gift_animation;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }
}
