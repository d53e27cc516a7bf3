// Part of the NetEase IM SDK stand-in (no counterpart in the SDK): the message object behind
// ChatRoomMessage.
package com.netease.nimlib.cloud;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatRoomMessageImpl extends IMMessageImpl implements ChatRoomMessage {

    public ChatRoomMessageImpl(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment, System.currentTimeMillis());
    }

    ChatRoomMessageImpl() {
    }
}
