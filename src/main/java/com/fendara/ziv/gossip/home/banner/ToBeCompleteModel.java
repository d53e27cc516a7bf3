/*
 * Holds one pending-task entry as BannerTaskFragment reads it. type picks which flag decides
 * whether the entry is shown, and also how it is drawn and what a tap does; expire_time drives the
 * coupon countdown. game_room_id is stored and exposed, but BannerTaskFragment does not read it.
 */
package com.fendara.ziv.gossip.home.banner;

public class ToBeCompleteModel {

    /**
     * 1, 2 and 3 are the only values BannerTaskFragment keeps; they pair with is_ticket, is_auth
     * and is_code in that order.
     */
    private int type;
    private String game_room_id;
    private long expire_time;
    /**
     * A type 1 entry is shown only when this equals 1, whereas is_auth and is_code must be 0 for
     * their types to be shown.
     */
    private int is_ticket;
    private int is_auth;
    private int is_code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGame_room_id() {
        return game_room_id;
    }

    public void setGame_room_id(String game_room_id) {
        this.game_room_id = game_room_id;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public int getIs_ticket() {
        return is_ticket;
    }

    public void setIs_ticket(int is_ticket) {
        this.is_ticket = is_ticket;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getIs_code() {
        return is_code;
    }

    public void setIs_code(int is_code) {
        this.is_code = is_code;
    }
}
