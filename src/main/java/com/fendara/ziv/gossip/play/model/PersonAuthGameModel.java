/*
 * Read-only game offer record with no setters, filled in from outside.
 */
package com.fendara.ziv.gossip.play.model;

public class PersonAuthGameModel {
    private int game_auth_id;
    private String game_bg;
    private String game_logo;
    private String game_name;
    /**
     * price is an int, while unit is free text. total_order_num is a count, and voice_duration is
     * kept as a string, not a number, so callers must parse it before using it as a duration.
     */
    private int price;
    private String unit;
    private int total_order_num;
    private String voice_url;
    private String voice_duration;

    public int getGame_auth_id() {
        return game_auth_id;
    }

    public String getGame_bg() {
        return game_bg;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getTotal_order_num() {
        return total_order_num;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public String getVoice_duration() {
        return voice_duration;
    }
}
