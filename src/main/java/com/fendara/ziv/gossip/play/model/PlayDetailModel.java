/*
 * Holds one player's detail for a game listing: the profile, order count, the game with its price
 * and unit, introduction, segment, platform and area codes, a picture carousel, a voice clip with
 * its duration, and a ticket. Every field is read only except is_follow, which setIs_follow
 * changes in place.
 */
package com.fendara.ziv.gossip.play.model;

import java.util.List;

/**
 * There is no constructor and no setter apart from setIs_follow. Until filled, the String, List
 * and ticket fields are null and the int fields are 0.
 */
public class PlayDetailModel {
    private String user_id;
    private String nickname;
    private String head_portrait;
    private String head_frame_uri;
    private int sex;
    private String city;
    private int is_online;
    private int total_order_num;
    private int game_auth_id;
    private int game_id;
    private String game_name;
    private String game_logo;
    private int price;
    private String unit;
    private String u_id;
    private String introduce;
    private String segment;
    private int platform;
    private int area;
    private List<String> slide_show;
    private String voice_url;
    private int voice_duration;
    private int is_follow;
    private CouponPlaceModel ticket;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getHead_frame_uri() {
        return head_frame_uri;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public int getIs_online() {
        return is_online;
    }

    public int getTotal_order_num() {
        return total_order_num;
    }

    public int getGame_auth_id() {
        return game_auth_id;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public int getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getU_id() {
        return u_id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSegment() {
        return segment;
    }

    public int getPlatform() {
        return platform;
    }

    public int getArea() {
        return area;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this model;
     * it is null if never set.
     */
    public List<String> getSlide_show() {
        return slide_show;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * This is the only setter, so the follow state is the one value that can change after the
     * object is loaded.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public CouponPlaceModel getTicket() {
        return ticket;
    }
}
