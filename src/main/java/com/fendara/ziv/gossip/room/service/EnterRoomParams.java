/*
 * Holds the settings for entering a room: room and IM ids, password, own user id, role and admin
 * flag. Fields are filled through setters and read through getters, with no checks between them.
 * Unset strings stay null, imRoomId stays 0 and both flags stay false.
 */
package com.fendara.ziv.gossip.room.service;

public class EnterRoomParams {
    //房间id
    private String roomId;
    //房间密码
    private String roomPassword;
    //IM房间id
    private long imRoomId;
    //自己的id
    private String userId;
    //用户角色  主播为true 观众为false
    private boolean broadcaster;
    // 是否赋予房间管理员权限
    private boolean roomAdminAuthority;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    /**
     * imRoomId is a long while roomId is a String, so the two ids are set separately and neither
     * is derived from the other.
     */
    public long getImRoomId() {
        return imRoomId;
    }

    public void setImRoomId(long imRoomId) {
        this.imRoomId = imRoomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isBroadcaster() {
        return broadcaster;
    }

    public void setBroadcaster(boolean broadcaster) {
        this.broadcaster = broadcaster;
    }

    public boolean isRoomAdminAuthority() {
        return roomAdminAuthority;
    }

    public void setRoomAdminAuthority(boolean roomAdminAuthority) {
        this.roomAdminAuthority = roomAdminAuthority;
    }
}
