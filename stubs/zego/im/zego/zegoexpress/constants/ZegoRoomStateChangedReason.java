// Stand-in for ZEGO Express's room state reasons (im.zego.zegoexpress.constants, SDK not served).
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING,
    LOGINED,
    LOGIN_FAILED,
    RECONNECTING,
    RECONNECTED,
    RECONNECT_FAILED,
    KICK_OUT,
    LOGOUT,
    LOGOUT_FAILED
}
