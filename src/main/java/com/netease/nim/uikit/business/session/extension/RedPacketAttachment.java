/*
 * Red-packet attachment. Unlike the other subclasses, its code comes from the caller, so the same
 * class can serve more than one item type.
 */
package com.netease.nim.uikit.business.session.extension;

public class RedPacketAttachment extends CustomAttachment {
    private static final String KEY_ID = "packet_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_IS_OPENED = "is_opened";

    /**
     * Exposed as RpId and RpTitle through the accessors, but serialized under packet_id and title.
     */
    private String packet_id;
    private String title;
    /**
     * Kept as a String rather than a boolean, so its value is whatever text the caller or server
     * supplies.
     */
    private String  is_opened;

    public String getRpId() {
        return packet_id;
    }

    public String getRpTitle() {
        return title;
    }

    public RedPacketAttachment(int msgCode) {
        super(msgCode);
    }


    public String getIs_opened() {
        return is_opened;
    }

    public void setIs_opened(String is_opened) {
        this.is_opened = is_opened;
    }

    public void setRpId(String packet_id) {
        this.packet_id = packet_id;
    }

    public void setRpTitle(String title) {
        this.title = title;
    }
}
