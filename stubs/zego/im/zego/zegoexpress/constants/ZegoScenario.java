// Stand-in for ZEGO Express's engine scenarios (im.zego.zegoexpress.constants, SDK not served).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    STANDARD_CHATROOM
}
