/*
 * Read-only order record filled in from outside, with no setters or constructor logic. It is
 * Serializable, so a whole instance can go through Java serialization. No serialVersionUID is
 * declared, so the runtime computes one from the class shape, and any field change stops older
 * serialized copies from being read.
 */
package com.fendara.ziv.gossip.play.model;

import java.io.Serializable;

public class OrderDetailModel implements Serializable {
    private int id;
    /**
     * state, is_place_order, is_complaint and apply_finish are int codes or flags whose meanings
     * this class does not define.
     */
    private int state;
    private int is_place_order;
    private int is_complaint;
    private int apply_finish;
    /**
     * play_user_id and user_id are strings, unlike the int id and game_auth_id.
     */
    private String play_user_id;
    private String user_id;
    private String nickname;
    private String head_portrait;
    private String game_name;
    private String game_logo;
    private int game_auth_id;
    /**
     * Money types are mixed: price and total_price are strings while ticket_price is an int, so
     * any sum across them needs parsing first.
     */
    private String price;
    private String unit;
    private int num;
    private String order_num;
    private String create_time;
    private String total_price;
    private int ticket_price;
    private String remark;
    private String order_remark;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getIs_place_order() {
        return is_place_order;
    }

    public int getIs_complaint() {
        return is_complaint;
    }

    public int getApply_finish() {
        return apply_finish;
    }

    public String getPlay_user_id() {
        return play_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public int getGame_auth_id() {
        return game_auth_id;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getNum() {
        return num;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getTicket_price() {
        return ticket_price;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrder_remark() {
        return order_remark;
    }
}
