package com.fendara.ziv.gossip.square.data;

import java.util.List;

/**
 * One person of the nearby list (api/nearby/hopingGirl), with up to a few of the person's photos.
 */
public class NearPersonModel {

    private String user_id;
    private String nickname;
    private String head_portrait;
    private String head_frame_uri;
    private String signature;
    private String off_line_text;
    private String room_id;
    private String distance;
    private String age;
    private int sex;
    private int is_online;
    private int in_room;
    private List<PhotosBean> photos;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getHead_frame_uri() {
        return head_frame_uri;
    }

    public String getSignature() {
        return signature;
    }

    public String getOff_line_text() {
        return off_line_text;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getDistance() {
        return distance;
    }

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_online() {
        return is_online;
    }

    public int getIn_room() {
        return in_room;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    /**
     * One photo or video. is_free 2 means it costs diamonds, is_pay 2 that the viewer has paid;
     * url_type 1 is a picture, anything else a video.
     */
    public static class PhotosBean {
        private int is_free;
        private int is_pay;
        private int url_type;
        private String thumb_url;
        private String photo_url;

        public int getIs_free() {
            return is_free;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public int getUrl_type() {
            return url_type;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getPhoto_url() {
            return photo_url;
        }
    }
}
