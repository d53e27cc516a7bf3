// Stand-in for ZEGO Express's stream description (im.zego.zegoexpress.entity, SDK not served).
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public String streamID;
}
