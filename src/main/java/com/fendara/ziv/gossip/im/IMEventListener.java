package com.fendara.ziv.gossip.im;

/**
 * Room entry and exit results; failures carry an integer error code.
 */
public interface IMEventListener {
    /**
     * 进入房间成功
     */
    void onEnterRoomSuccess();

    /**
     * 退出房间
     */
    void onExitRoom();

    /**
     * 进入房间失败
     * @param errorCode 错误码
     */
    void onEnterRoomFailure(int errorCode);
}
