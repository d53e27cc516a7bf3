package com.netease.nim.uikit.business.session.data;

/**
 * A gift of the private-chat gift list (V2/nearby/privateChatGiftList): its name, pictures and
 * price in diamonds and gold.
 */
public class GiftModel {
    private String id;
    private String name;
    private String thumbUrl;
    private String effectUrl;
    private int diamonds;
    private int gold;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getEffectUrl() {
        return effectUrl;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getGold() {
        return gold;
    }
}
