/*
 * Holds the state of one chat room as seen by the current user: ids, name, type, the user's level,
 * PK flags, member count, signature, display switches and message toggles. Most fields are integer
 * flags with plain accessors. A few helper methods turn the charm display flags and the user level
 * into booleans, and each of them treats only one exact value as true.
 */
package com.fendara.ziv.gossip.room.model;

/**
 * 聊天信息
 */
public class RoomModel {
    /**
     * The room id is kept as a String while chat_id is a long, so the two ids are not
     * interchangeable.
     */
    private String room_id;
    private String room_name;
    private long chat_id;
    private int room_type;
    /**
     * isRoomOwner reads 1 here and isRoomAdmin reads 2, and any other value, such as 0, makes both
     * false.
     */
    private int user_level;
    /**
     * is_pk and is_start_pk are two separate flags, each set and read on its own, and nothing here
     * keeps them consistent with each other.
     */
    private int is_pk;
    private int is_start_pk;
    private int person_num;
    private String room_signature;
    private int host_charm_display;  //该房间内 房主|房间管理|是否显示魅力值 1|显示
    private int seat_charm_display;  //该房间内 非房主|房间管理 麦位上是否显示魅力值 1|显示
    private int box_display;  //存在宝箱 0|无  1|有
    private String label_url;
    private int is_collect_room;  //是否收藏
    /**
     * box_msg, lucky_gift_msg, lucky_bag_msg and heart_msg are raw integer flags with no boolean
     * helpers, so callers decide which value means on.
     */
    private int box_msg;
    private int lucky_gift_msg;
    private int lucky_bag_msg;
    private int heart_msg;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public long getChat_id() {
        return chat_id;
    }

    public void setChat_id(long chat_id) {
        this.chat_id = chat_id;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getBox_display() {
        return box_display;
    }

    public void setBox_display(int box_display) {
        this.box_display = box_display;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getIs_pk() {
        return is_pk;
    }

    public void setIs_pk(int is_pk) {
        this.is_pk = is_pk;
    }

    public int getIs_start_pk() {
        return is_start_pk;
    }

    public void setIs_start_pk(int is_start_pk) {
        this.is_start_pk = is_start_pk;
    }

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

    public String getRoom_signature() {
        return room_signature;
    }

    public void setRoom_signature(String room_signature) {
        this.room_signature = room_signature;
    }

    public int getHost_charm_display() {
        return host_charm_display;
    }

    public void setHost_charm_display(int host_charm_display) {
        this.host_charm_display = host_charm_display;
    }

    public int getSeat_charm_display() {
        return seat_charm_display;
    }

    public void setSeat_charm_display(int seat_charm_display) {
        this.seat_charm_display = seat_charm_display;
    }

    public String getLabel_url() {
        return label_url;
    }

    public void setLabel_url(String label_url) {
        this.label_url = label_url;
    }

    public int getIs_collect_room() {
        return is_collect_room;
    }

    public void setIs_collect_room(int is_collect_room) {
        this.is_collect_room = is_collect_room;
    }

    /**
     * True only when host_charm_display is exactly 1, so 0, 2 or any other value hides the charm.
     */
    public boolean isOwnerCharmDisplay() {
        return host_charm_display == 1;
    }

    /**
     * Same rule for seats: only seat_charm_display equal to 1 gives true.
     */
    public boolean isSeatCharmDisplay() {
        return seat_charm_display == 1;
    }

    /**
     * Checks for level 2 only, so a room owner with level 1 gets false here, and callers that want
     * owner or admin must check both methods.
     */
    public boolean isRoomAdmin() {
        return user_level == 2;
    }

    public boolean isRoomOwner() {
        return user_level == 1;
    }

    public int getBox_msg() {
        return box_msg;
    }

    public void setBox_msg(int box_msg) {
        this.box_msg = box_msg;
    }

    public int getLucky_gift_msg() {
        return lucky_gift_msg;
    }

    public void setLucky_gift_msg(int lucky_gift_msg) {
        this.lucky_gift_msg = lucky_gift_msg;
    }

    public int getLucky_bag_msg() {
        return lucky_bag_msg;
    }

    public void setLucky_bag_msg(int lucky_bag_msg) {
        this.lucky_bag_msg = lucky_bag_msg;
    }

    public int getHeart_msg() {
        return heart_msg;
    }

    public void setHeart_msg(int heart_msg) {
        this.heart_msg = heart_msg;
    }
}
