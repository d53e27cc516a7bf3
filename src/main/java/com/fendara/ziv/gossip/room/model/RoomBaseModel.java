/*
 * Carries a room's editable settings through setters for name, picture, signature, password,
 * label, location display and room type. room_id, is_pk and label_info have getters only, so an
 * edit cannot change them and they go back exactly as loaded.
 */
package com.fendara.ziv.gossip.room.model;

import java.util.List;

/**
 * 房间设置信息 (data of roomInfo). The same object goes back to setRoomInfo after editing, so the
 * editable fields have setters and the rest are read only.
 */
public class RoomBaseModel {
    private String room_id;
    private String room_pic;
    private String room_name;
    private String room_signature;
    private String pwd;
    /**
     * The chosen label's id. label_info lists the labels on offer as LabelBean id/name pairs, and
     * nothing here checks that label_id is one of them.
     */
    private int label_id;
    private int is_display_location;   //是否显示位置 1|显示
    private int is_pk;
    private int room_type;             //房间类型 1..3
    private List<LabelBean> label_info;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_pic() {
        return room_pic;
    }

    public void setRoom_pic(String room_pic) {
        this.room_pic = room_pic;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_signature() {
        return room_signature;
    }

    public void setRoom_signature(String room_signature) {
        this.room_signature = room_signature;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getLabel_id() {
        return label_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public int getIs_display_location() {
        return is_display_location;
    }

    public void setIs_display_location(int is_display_location) {
        this.is_display_location = is_display_location;
    }

    public int getIs_pk() {
        return is_pk;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    /**
     * Returns the stored list itself, or null when it is absent.
     */
    public List<LabelBean> getLabel_info() {
        return label_info;
    }

    /**
     * 房间标签
     */
    public static class LabelBean {
        /**
         * LabelBean has getters only, so its entries cannot be changed through this API.
         */
        private int label_id;
        private String name;

        public int getLabel_id() {
            return label_id;
        }

        public String getName() {
            return name;
        }
    }
}
