package com.fendara.ziv.gossip.home.data.model;

/**
 * One room category of the home room tabs (api/home/categoryList).
 */
public class HomeRoomLabelModel {

    private String category_id;
    private String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
