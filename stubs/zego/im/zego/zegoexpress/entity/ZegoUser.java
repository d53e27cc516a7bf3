// Stand-in for ZEGO Express's room user (im.zego.zegoexpress.entity, SDK not served).
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }
}
