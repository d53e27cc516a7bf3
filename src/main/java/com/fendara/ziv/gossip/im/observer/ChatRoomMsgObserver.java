/*
 * A per-room message handler; the dispatcher routes messages by matching getChatRoomId against
 * their session ids.
 */
package com.fendara.ziv.gossip.im.observer;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 聊天室消息 观察者
 */

public interface ChatRoomMsgObserver {

    String getChatRoomId();

    void onMessage(ChatRoomMessage message);
}
