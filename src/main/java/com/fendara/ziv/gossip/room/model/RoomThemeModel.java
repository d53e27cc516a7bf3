package com.fendara.ziv.gossip.room.model;

/**
 * 房间背景主题 (an entry of backgroundList). is_set 1 marks the chosen one; apply_state 1 means the
 * theme may be used, 0 that it is still waiting for review.
 */
public class RoomThemeModel {
    private int id;
    private String theme_url;
    private String preview_url;
    private int is_set;
    private int apply_state;

    public int getId() {
        return id;
    }

    public String getTheme_url() {
        return theme_url;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public int getIs_set() {
        return is_set;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }

    public int getApply_state() {
        return apply_state;
    }
}
