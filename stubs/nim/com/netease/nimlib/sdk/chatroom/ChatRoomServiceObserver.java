// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver): other
// accounts' messages in the rooms the logged-in account is in.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomServiceObserver {

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NimCloud.get().observeChatRoomMessage(observer, register);
    }
}
