/*
 * Callbacks from ZegoAudioHelper to the UI: room join success, or failure with an error code;
 * leaving the room; log lines; and per-user sound levels of at least 10 for speaking indicators.
 */
package com.fendara.ziv.gossip.helper.zego;

/**
 * 回调事件
 */
public interface AudioEventListener {

    void onJoinRoomSuccess();

    void onJoinRoomFailure(int errorCode);

    void onLeaveRoom();

    /**
     * 日志日志回调
     */
    void onAudioEventLog(String s);

    /**
     * 此回调可以用于用户 正在讲话红色波纹触发。
     */
    void onSpeaking(String userId, float soundLevel);
}
