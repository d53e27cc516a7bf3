/*
 * Fans out batches of chat room messages from the IM SDK to registered per-room handlers, which
 * are kept in registration order. Each message goes only to the first handler whose room id equals
 * the message's session id. A message with no matching handler is dropped.
 */
package com.fendara.ziv.gossip.im.observer;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 消息分发器
 */

public class ChatRoomMsgObserverDispatcher implements Observer<List<ChatRoomMessage>>{

    private List<ChatRoomMsgObserver> msgObserverList = new ArrayList<>();

    public void addChatRoomMsgObserver(ChatRoomMsgObserver chatRoomMsgObserver){
        msgObserverList.add(chatRoomMsgObserver);
    }

    public void removeChatRoomMsgObserver(ChatRoomMsgObserver chatRoomMsgObserver){
        msgObserverList.remove(chatRoomMsgObserver);
    }

    /**
     * Removes every handler for the room. Any exception during the loop, such as one from a
     * handler whose room id is null, is swallowed and ends the removal at that point.
     */
    public void removeChatRoomMsgObserver(String chatRoomId){
        try {
            for (Iterator<ChatRoomMsgObserver> it = msgObserverList.iterator(); it.hasNext(); ){
                ChatRoomMsgObserver itemObserver = it.next();
                if(itemObserver.getChatRoomId().equals(chatRoomId)){
                    it.remove();
                }
            }
        }catch (Exception e){
        }
    }

    public ChatRoomMsgObserver getChatRoomMsgObserver(String chatRoomId){
        for (ChatRoomMsgObserver itemObserver : msgObserverList){
            if(itemObserver.getChatRoomId().equals(chatRoomId)){
                return itemObserver;
            }
        }
        return null;
    }

    @Override
    public void onEvent(List<ChatRoomMessage> chatRoomMessages) {
        for(ChatRoomMessage message : chatRoomMessages){
            dispatchChatRoomMsg(message);
        }
    }

    private void dispatchChatRoomMsg(ChatRoomMessage message){
        String chatRoomId = message.getSessionId();

        // Only the first match receives the message, so a second handler registered for the same
        // room gets nothing until the first is removed.
        for(ChatRoomMsgObserver itemObserver : msgObserverList){
            if(itemObserver.getChatRoomId().equals(chatRoomId)){
                itemObserver.onMessage(message);
                break;
            }
        }
    }
}
