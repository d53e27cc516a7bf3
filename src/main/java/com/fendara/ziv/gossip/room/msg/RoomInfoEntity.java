/*
 * Wraps a room's profile data in a CustomAttachment that passes the fixed code 40014 to the
 * superclass. The payload is one Bean of string fields: identifiers, signature, picture, name and
 * a label link. Plain accessors store these values and return them unchanged, and getBody returns
 * null until setBody runs.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class RoomInfoEntity extends CustomAttachment {

    /**
     * Null until setBody is called, since nothing here fills it in.
     */
    private Bean body;

    public RoomInfoEntity() {
        // Each entity in this package passes a different code to the superclass, and 40014 is what
        // sets this one apart from the others.
        super(40014);
    }

    public Bean getBody() {
        return body;
    }

    public void setBody(Bean body) {
        this.body = body;
    }

    /**
     * Every field is a String that defaults to null, and the accessors do no trimming or
     * validation.
     */
    public static class Bean{

        private String request_id;
        private String room_id;
        private String room_signature;
        private String room_pic;
        private String room_name;
        private String label_url;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_signature() {
            return room_signature;
        }

        public void setRoom_signature(String room_signature) {
            this.room_signature = room_signature;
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

        public String getLabel_url() {
            return label_url;
        }

        public void setLabel_url(String label_url) {
            this.label_url = label_url;
        }
    }

}
