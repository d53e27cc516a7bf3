// Stand-in for ZEGO Express's room login options (im.zego.zegoexpress.entity, SDK not served).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    /** Whether onRoomUserUpdate reports users coming and going. */
    public boolean isUserStatusNotify;
}
