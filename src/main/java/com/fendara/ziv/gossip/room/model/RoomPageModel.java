/*
 * Groups the parts of the enter-room response into one object: the room, the owner as a
 * RoomMasterModel, the seat list of SeatModel, and four small nested holders for the theme, the
 * entry notices, the vehicle and the top spender. Every part has a setter, so the tree can be
 * built or patched piece by piece. No part is checked for presence, and any reference left
 * unfilled stays null.
 */
package com.fendara.ziv.gossip.room.model;

import java.util.List;

/**
 * 进入房间返回的房间信息 (data of enterStudio): the room, its owner, the seats, the theme, the
 * entry notices, the user's own vehicle and the room's top spender.
 */
public class RoomPageModel {
    private RoomModel room_data;
    private RoomMasterModel master_info;
    /**
     * The same list object is stored and returned, so adding or removing seats through the getter
     * changes this model.
     */
    private List<SeatModel> room_members;
    private Theme theme;
    private Notice room_notice;
    private Vehicle vehicle;
    private Rich rich_info;

    public RoomModel getRoom_data() {
        return room_data;
    }

    public void setRoom_data(RoomModel room_data) {
        this.room_data = room_data;
    }

    public RoomMasterModel getMaster_info() {
        return master_info;
    }

    public void setMaster_info(RoomMasterModel master_info) {
        this.master_info = master_info;
    }

    public List<SeatModel> getRoom_members() {
        return room_members;
    }

    public void setRoom_members(List<SeatModel> room_members) {
        this.room_members = room_members;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public Notice getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(Notice room_notice) {
        this.room_notice = room_notice;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Rich getRich_info() {
        return rich_info;
    }

    public void setRich_info(Rich rich_info) {
        this.rich_info = rich_info;
    }

    /**
     * 房间背景
     */
    public static class Theme {
        private String theme_uri;

        public String getTheme_uri() {
            return theme_uri;
        }

        public void setTheme_uri(String theme_uri) {
            this.theme_uri = theme_uri;
        }
    }

    /**
     * 进房公告, one chat line per entry.
     */
    public static class Notice {
        /**
         * Each string is one notice. An empty list yields no lines, and a null list has to be
         * guarded by the caller.
         */
        private List<String> content;

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }

    /**
     * 座驾
     */
    public static class Vehicle {
        private String vehicle_name;
        /**
         * Only a name and an animation string; nothing here loads or validates the animation.
         */
        private String vehicle_animation;

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public String getVehicle_animation() {
            return vehicle_animation;
        }

        public void setVehicle_animation(String vehicle_animation) {
            this.vehicle_animation = vehicle_animation;
        }
    }

    /**
     * 富豪榜第一
     */
    public static class Rich {
        /**
         * These are the same three fields as RichEntity.Bean, but in a separate class, so a value
         * cannot move from one to the other without copying field by field.
         */
        private String user_id;
        private String nickname;
        private String head_portrait;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }
    }
}
