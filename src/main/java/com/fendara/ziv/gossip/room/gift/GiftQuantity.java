package com.fendara.ziv.gossip.room.gift;

/**
 * One preset of the gift count list: the title shown and the count it stands for (-1 = all).
 */
public class GiftQuantity {
    private String title;
    private int value;

    public GiftQuantity(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }
}
