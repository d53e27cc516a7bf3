package com.fendara.ziv.gossip.square.img;

/**
 * One photo-wall entry (api/users/myPhotoWall). is_free 1 is free and 2 costs price diamonds;
 * is_pay 2 means the viewer has paid; url_type 1 is a picture and 2 a video.
 */
public class MyPhotosModel {

    private int id;
    private int is_free;
    private int is_pay;
    private int url_type;
    private String price;
    private String photo_url;
    private String thumb_url;

    public int getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getUrl_type() {
        return url_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }
}
