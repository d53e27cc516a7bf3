package com.netease.nim.uikit.business.session.data;

/**
 * A red packet of a chat's history (V2/ChatRoom/pullRedPacketInfo): type 1 was sent by the user;
 * create_time is in seconds.
 */
public class RedPacketHistory {
    private String id;
    private String des;
    private int is_opened;
    private int type;
    private long create_time;

    public String getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    public int getIs_opened() {
        return is_opened;
    }

    public int getType() {
        return type;
    }

    public long getCreate_time() {
        return create_time;
    }
}
