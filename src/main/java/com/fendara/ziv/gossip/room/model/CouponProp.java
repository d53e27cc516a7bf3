/*
 * Holds one coupon or prop entry and turns it into a GiftModel through convertGiftModel, so
 * coupons can go through the same code as gifts. Every field is read and written through plain
 * accessors, and only the conversion combines them.
 */
package com.fendara.ziv.gossip.room.model;

public class CouponProp {

    private int id;
    private String ticket_name;
    private String ticket_pic;
    private int price;
    private String expire_time;
    private String expire_text;
    private int type;
    private int num;
    private int send_type;

    /**
     * Builds a new GiftModel on each call and copies only some fields into it, so gift fields not
     * set here, such as diamonds and gold, keep their default of zero or null.
     */
    public GiftModel convertGiftModel() {
        GiftModel giftModel = new GiftModel();
        giftModel.setGift_id(id);
        // The coupon price goes into prop_price rather than diamonds or gold.
        giftModel.setProp_price(price);
        giftModel.setGift_name(ticket_name);
        giftModel.setGift_url(ticket_pic);
        giftModel.setPropNum(num);
        // Category 4 is fixed here, so GiftModel.getType on the result always returns 1001 for a
        // converted coupon.
        giftModel.setCategory_id(4);
        giftModel.setPropType(type);
        giftModel.setPropSendType(send_type);
        // The display text expire_text is copied into prop_expire_time, while the raw expire_time
        // field is left out of the conversion.
        giftModel.setProp_expire_time(expire_text);
        return giftModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getTicket_pic() {
        return ticket_pic;
    }

    public void setTicket_pic(String ticket_pic) {
        this.ticket_pic = ticket_pic;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getExpire_text() {
        return expire_text;
    }

    public void setExpire_text(String expire_text) {
        this.expire_text = expire_text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }
}
