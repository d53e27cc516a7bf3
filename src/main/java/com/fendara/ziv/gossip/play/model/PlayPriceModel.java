/*
 * Holds one price option and its action flag; toString supplies the price as plain text.
 */
package com.fendara.ziv.gossip.play.model;

public class PlayPriceModel {
    private int price;
    private int is_action;

    public int getPrice() {
        return price;
    }

    /**
     * Only exactly 1 counts as active; 0 and any other value give false.
     */
    public boolean isAction() {
        return is_action == 1;
    }

    public void setIs_action(int is_action) {
        this.is_action = is_action;
    }

    /**
     * The price wheel shows this text for the item.
     */
    @Override
    public String toString() {
        return String.valueOf(price);
    }
}
