package com.fendara.ziv.gossip.room.window;

/**
 * The room the user is in, kept by GossipService for the floating window, the notification and
 * re-entry: room id, owner avatar, room name, the id shown to users and the password entered with.
 * The constructor takes them in the order GossipRoom passes them through
 * GossipService.saveCurrentRoomInfo.
 */
public class RoomTitleBean {

    private String roomId;
    private String pic;
    private String roomName;
    private String showRoomId;
    private String password;

    public RoomTitleBean(String roomId, String pic, String roomName, String showRoomId, String password) {
        this.roomId = roomId;
        this.pic = pic;
        this.roomName = roomName;
        this.showRoomId = showRoomId;
        this.password = password;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPic() {
        return pic;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getShowRoomId() {
        return showRoomId;
    }

    public String getPassword() {
        return password;
    }
}
