// Stand-in for ZEGO Express's update kinds of user and stream lists (im.zego.zegoexpress.constants,
// SDK not served).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD,
    DELETE
}
