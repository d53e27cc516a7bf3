/*
 * Read-only room row: every field is private with a getter but no setter or constructor, so values
 * can only be set reflectively, as a deserializer does. An int field missing from the data stays
 * 0, for example a person_num of 0, and a missing string stays null.
 */
package com.fendara.ziv.gossip.home.data.model;

/**
 * One room row of the home lists (api/home/homeList).
 */
public class RoomIndexModel {

    private String room_id;
    private String room_name;
    private String room_signature;
    private String nickname;
    private String room_pic;
    private String head_portrait;
    private String label_url;
    private String pwd;
    private String city;
    private int sex;
    private int is_display_location;
    private int person_num;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_signature() {
        return room_signature;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoom_pic() {
        return room_pic;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getLabel_url() {
        return label_url;
    }

    public String getPwd() {
        return pwd;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_display_location() {
        return is_display_location;
    }

    public int getPerson_num() {
        return person_num;
    }
}
