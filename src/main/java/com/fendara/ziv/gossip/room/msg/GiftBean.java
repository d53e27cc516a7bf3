/*
 * Plain data holder for one gift event, shared as the body of six attachment classes in this
 * package (codes 40020, 40022, 40023, 40027, 40028 and 40043), so a change to any field reaches
 * all of them. It holds room identity, the gift's name, image and animation, and the sender's
 * identity and levels. Receiver data comes either as a single id, nickname and portrait or as a
 * list of UserModel. Every member is a getter/setter pair with no validation, and unset ints read
 * as 0 except style_level, which starts at 1.
 */
package com.fendara.ziv.gossip.room.msg;

import com.fendara.ziv.gossip.data.user.UserModel;

import java.util.List;

public class GiftBean {
    private String room_id;
    private String room_name;

    private String gift_url;//图片地址
    private String gift_name;
    /**
     * number and send_num are two independent ints. No method here derives one from the other, so
     * each must be filled on its own.
     */
    private int number;
    private String send_user_id;
    private String send_nickname;
    private String send_head_portrait;
    /**
     * Receiver data appears twice: this list for several receivers, and the single
     * receive_user_id, receive_nickname and receive_head_portrait fields. Nothing here keeps the
     * two forms consistent, so a reader must check which one was filled.
     */
    private List<UserModel> receive_user_info_arr;
    private String receive_user_id;
    private String receive_nickname;
    private int send_num;
    private String head_frame_uri;
    private String receive_head_portrait;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getSend_head_portrait() {
        return send_head_portrait;
    }

    public void setSend_head_portrait(String send_head_portrait) {
        this.send_head_portrait = send_head_portrait;
    }

    public String getHead_frame_uri() {
        return head_frame_uri;
    }

    public void setHead_frame_uri(String head_frame_uri) {
        this.head_frame_uri = head_frame_uri;
    }

    public int getSend_num() {
        return send_num;
    }

    public void setSend_num(int send_num) {
        this.send_num = send_num;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    /**
     * Starts at 1 rather than 0, so an instance whose style level is never set still reports level
     * 1.
     */
    private int style_level=1;

    public int getStyle_level() {
        return style_level;
    }

    public void setStyle_level(int style_level) {
        this.style_level = style_level;
    }

    /**
     * gift_animation : （礼物特效）
     */

    private String gift_animation;

    public String getGift_animation() {
        return gift_animation;
    }

    public void setGift_animation(String gift_animation) {
        this.gift_animation = gift_animation;
    }

    /**
     * 发送者用户等级
     */
    private int send_user_level;
    /**
     * 发送者魅力等级
     */
    private int send_charm_level;
    /**
     * 发送者财富等级
     */
    private int send_wealth_level;
    /**
     * 发送者成长等级
     */
    private int send_grow_level;

    public int getSend_user_level() {
        return send_user_level;
    }

    public void setSend_user_level(int send_user_level) {
        this.send_user_level = send_user_level;
    }

    public int getSend_charm_level() {
        return send_charm_level;
    }

    public void setSend_charm_level(int send_charm_level) {
        this.send_charm_level = send_charm_level;
    }

    public int getSend_wealth_level() {
        return send_wealth_level;
    }

    public void setSend_wealth_level(int send_wealth_level) {
        this.send_wealth_level = send_wealth_level;
    }

    public int getSend_grow_level() {
        return send_grow_level;
    }

    public void setSend_grow_level(int send_grow_level) {
        this.send_grow_level = send_grow_level;
    }


    public String getReceive_nickname() {
        return receive_nickname;
    }

    public void setReceive_nickname(String receive_nickname) {
        this.receive_nickname = receive_nickname;
    }

    /**
     * Returns the stored list reference itself, so edits through the returned list change this
     * bean; it is null until set.
     */
    public List<UserModel> getReceive_user_info_arr() {
        return receive_user_info_arr;
    }

    public void setReceive_user_info_arr(List<UserModel> receive_user_info_arr) {
        this.receive_user_info_arr = receive_user_info_arr;
    }

    private int category_id;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * Held as a long while the gift counts are ints, so a value above 2147483647 fits here but
     * would not fit in number or send_num.
     */
    private long total_value;

    public long getTotal_value() {
        return total_value;
    }

    public void setTotal_value(long total_value) {
        this.total_value = total_value;
    }

    public String getReceive_head_portrait() {
        return receive_head_portrait;
    }

    public void setReceive_head_portrait(String receive_head_portrait) {
        this.receive_head_portrait = receive_head_portrait;
    }
}
