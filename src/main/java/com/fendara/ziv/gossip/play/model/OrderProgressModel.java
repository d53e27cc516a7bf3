/*
 * Read-only order summary with no setters, filled in from outside. state and type are int codes
 * with no meaning given here, and num is a count whose unit is held separately as text.
 */
package com.fendara.ziv.gossip.play.model;

public class OrderProgressModel {
    private int id;
    private int state;
    private int type;
    private String game_logo;
    private String game_name;
    private int num;
    private String unit;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }
}
