/*
 * PK-accept attachment with code 902, carrying a room id, a PK id and a message text under the
 * JSON keys room_id, pk_id and msg.
 */
package com.netease.nim.uikit.business.session.extension;

public class PKAcceptAttachment extends CustomAttachment {
    private String room_id;
    private String pk_id;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public PKAcceptAttachment() {
        super(902);
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }
}
