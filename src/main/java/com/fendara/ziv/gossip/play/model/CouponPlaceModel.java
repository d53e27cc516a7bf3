/*
 * Read-only record of three int values with no setters, filled in from outside; unset fields read
 * as zero.
 */
package com.fendara.ziv.gossip.play.model;

public class CouponPlaceModel {
    private int ticket_num;
    private int ticket_price;
    private int ticket_id;

    public int getTicket_num() {
        return ticket_num;
    }

    public int getTicket_price() {
        return ticket_price;
    }

    public int getTicket_id() {
        return ticket_id;
    }
}
