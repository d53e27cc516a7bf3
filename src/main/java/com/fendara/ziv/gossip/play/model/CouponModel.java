/*
 * Read-only coupon record with no setters, filled in from outside. price is an int, while type and
 * expire_time are kept as raw strings, unparsed here.
 */
package com.fendara.ziv.gossip.play.model;

public class CouponModel {
    private int id;
    private int price;
    private String ticket_name;
    private String type;
    private String expire_time;
    private String ticket_pic;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public String getType() {
        return type;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getTicket_pic() {
        return ticket_pic;
    }
}
