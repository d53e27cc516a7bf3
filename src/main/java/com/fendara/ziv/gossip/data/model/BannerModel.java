/*
 * Maps one banner entry from JSON through Gson. The keys img_url and banner_name land in
 * previewImg and contentTitle, while h5_url and room_id are read under their own field names. All
 * four are plain strings with accessors.
 */
package com.fendara.ziv.gossip.data.model;

import com.google.gson.annotations.SerializedName;

public class BannerModel {
    @SerializedName("img_url")
    private String previewImg;

    @SerializedName("banner_name")
    private String contentTitle;

    private String h5_url;

    private String room_id;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
