/*
 * Holds one page of coupon data: a list of CouponModel entries, a count kept as a string, and a
 * room id, each behind a plain getter and setter with no checks or defaults.
 */
package com.fendara.ziv.gossip.play.model;

import java.util.List;

public class CouponPageModel {
    private List<CouponModel> ticket_list;
    private String ticket_num;
    private String game_room_id;

    public List<CouponModel> getTicket_list() {
        return ticket_list;
    }

    public void setTicket_list(List<CouponModel> ticket_list) {
        this.ticket_list = ticket_list;
    }

    public String getTicket_num() {
        return ticket_num;
    }

    public void setTicket_num(String ticket_num) {
        this.ticket_num = ticket_num;
    }

    /**
     * Reads game_room_id under the accessor name Rand_room_id, and the setter below writes that
     * same field.
     */
    public String getRand_room_id() {
        return game_room_id;
    }

    public void setRand_room_id(String game_room_id) {
        this.game_room_id = game_room_id;
    }
}
