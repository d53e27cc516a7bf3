/*
 * Plain holder for the room owner's two ids, nickname, picture, online flag and charm value, with
 * a getter and setter for every field.
 */
package com.fendara.ziv.gossip.room.model;

/**
 * Owner of the room, as enterStudio returns it in master_info. uid is the id shown to users,
 * user_id the internal one.
 */
public class RoomMasterModel {
    private String user_id;
    private String uid;
    private String nickname;
    private String pic;
    /**
     * The flag and the charm are raw ints. When unset, both read 0, which callers cannot tell
     * apart from a real 0.
     */
    private int is_online;
    private int host_charm;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getHost_charm() {
        return host_charm;
    }

    public void setHost_charm(int host_charm) {
        this.host_charm = host_charm;
    }
}
