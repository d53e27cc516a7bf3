/*
 * Read-only id and name pair, filled in from outside, with no setters.
 */
package com.fendara.ziv.gossip.play.model;

public class GameIconModel {
    private int id;
    private String game_name;

    public int getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }
}
