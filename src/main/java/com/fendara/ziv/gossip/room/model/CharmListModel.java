/*
 * Holds a list of users together with a total charm value kept as text and an integer flag for
 * showing a button, all read and written through plain getters and setters with no checks or
 * derived values.
 */
package com.fendara.ziv.gossip.room.model;

import com.fendara.ziv.gossip.data.user.UserModel;

import java.util.List;

public class CharmListModel {
    private List<UserModel> charm_list;
    /**
     * Stored as a String, so any number formatting or arithmetic on the total is left to callers.
     */
    private String total_charm;
    private int is_display_button;

    public List<UserModel> getCharm_list() {
        return charm_list;
    }

    public void setCharm_list(List<UserModel> charm_list) {
        this.charm_list = charm_list;
    }

    public String getTotal_charm() {
        return total_charm;
    }

    public void setTotal_charm(String total_charm) {
        this.total_charm = total_charm;
    }


    public int getIs_display_button() {
        return is_display_button;
    }

    public void setIs_display_button(int is_display_button) {
        this.is_display_button = is_display_button;
    }
}
