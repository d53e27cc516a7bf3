/*
 * Holds a flat set of room and content values, made of three strings (room id, text and image) and
 * eight int counters or flags, each with a getter and setter and no other logic. It implements
 * Serializable, so all eleven instance fields go through default Java serialization.
 */
package com.fendara.ziv.gossip.data.model;

import java.io.Serializable;

/**
 * Nothing here validates the ints: flags such as is_auth or is_free are plain ints, so values
 * other than 0 and 1 pass through unchanged, and unset fields stay 0 or null.
 */
public class EmptyModel implements Serializable{

    private String room_id;
    private int is_auth;
    private int like_state;
    private int count_msg;
    private int isMyFriends;
    private String content;
    private int is_danger;
    private String img;
    private int num;
    private int is_collect;
    private int is_free;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getLike_state() {
        return like_state;
    }

    public void setLike_state(int like_state) {
        this.like_state = like_state;
    }

    public int getCount_msg() {
        return count_msg;
    }

    public void setCount_msg(int count_msg) {
        this.count_msg = count_msg;
    }

    public int getIsMyFriends() {
        return isMyFriends;
    }

    public void setIsMyFriends(int isMyFriends) {
        this.isMyFriends = isMyFriends;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_danger() {
        return is_danger;
    }

    public void setIs_danger(int is_danger) {
        this.is_danger = is_danger;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
