// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.ChatRoomService): chat rooms of
// the in-process cloud (NimCloud): enter (rooms are made on first entry), exit, send, history.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.cloud.NimResult;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public class ChatRoomService {

    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        // retryCount is ignored here, while the SDK retries a failed entry up to that many times.
        return NimCloud.get().enterChatRoom(data.getRoomId());
    }

    public void exitChatRoom(String roomId) {
        NimCloud.get().exitChatRoom(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return NimCloud.get().sendChatRoomMessage(message);
    }

    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit,
                                                                           QueryDirectionEnum direction,
                                                                           MsgTypeEnum[] typeEnums) {
        // The history always comes back as a success here, while the SDK's server request can
        // fail.
        return NimResult.success(NimCloud.get().pullChatRoomHistory(roomId, startTime, limit, direction, typeEnums));
    }
}
