/*
 * Handles messages for the voice room the user has entered and republishes them on RxBus. A
 * message is processed only if this observer has a room id and GossipService has entry params
 * whose IM room id matches the message's session id. Text messages are decoded by their msg_code
 * extension into a MsgTextEntity or an ExpressionEntity, filled from the sender fields in that
 * extension. Custom messages carrying a CustomAttachment are posted unchanged. Any exception
 * during decoding is caught and printed, so a malformed message is dropped without affecting later
 * ones.
 */
package com.fendara.ziv.gossip.im.observer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.im.msg.AttachmentType;
import com.fendara.ziv.gossip.im.msg.MsgTextEntity;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.service.EnterRoomParams;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * 开黑房间
 * <p>
 * 每个聊天室消息抽象出一个Observer接口，将具体的IM消息处理交给具体的实现类进行处理
 */

public class VoiceChatRoomMsgObserver implements ChatRoomMsgObserver {

    private String chatRoomId;

    public VoiceChatRoomMsgObserver(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    @Override
    public String getChatRoomId() {
        return chatRoomId;
    }

    @Override
    public void onMessage(ChatRoomMessage message) {

        // Read on every message, so the filter follows whatever room GossipService reports at that
        // moment rather than a value fixed at construction.
        EnterRoomParams enterRoomParams = GossipService.getEnterRoomParams();
        if (TextUtils.isEmpty(chatRoomId)) {
            return;
        }
        if (message == null) {
            return;
        }
        if (enterRoomParams == null) {
            return;
        }

        Logger.e("聊天室  onMessage");
        // The match is made against GossipService's room, not against this observer's chatRoomId,
        // which is only checked for emptiness. String.valueOf lets a numeric id such as 12345
        // match the session "12345".
        if (String.valueOf(enterRoomParams.getImRoomId()).equals(message.getSessionId())) {
            try {
                //文本消息类型--消息展示
                if (message.getMsgType() == MsgTypeEnum.text) {
                    Map<String, Object> remoteExtension = message.getRemoteExtension();
                    Logger.e("聊天室  onMessage  json = " + new Gson().toJson(remoteExtension));
                    int msgCode = 0;

                    if (remoteExtension != null) {
                        Object obj = remoteExtension.get("msg_code");
                        if (obj != null) {
                            // The cast needs an Integer in the map. A Long or a Double throws
                            // ClassCastException, which the catch below handles by dropping the
                            // message.
                            msgCode = (int) obj;
                        }
                    }

                    //文本消息
                    if (msgCode == AttachmentType.ATTACHMENT_TYPE_TEXT_MSG) {
                        // remoteExtension is non-null here, because a null map leaves msgCode at
                        // 0, which matches neither branch.
                        MsgTextEntity entity = new MsgTextEntity(message.getContent());

                        entity.setAccountId(message.getFromAccount());

                        // Missing keys become the text "null" through String.valueOf instead of
                        // being skipped.
                        String user_id = String.valueOf(remoteExtension.get("user_id")); //用户ID
                        String nickname = String.valueOf(remoteExtension.get("nickname")); //昵称
                        String head_portrait = String.valueOf(remoteExtension.get("head_portrait"));//头像
                        Object head_frame_uri = remoteExtension.get("head_frame_uri");//头像框显示
                        if (head_frame_uri != null) {
                            entity.setHead_frame_uri(String.valueOf(head_frame_uri));
                        }
                        // wealth_level and user_level must be present as Integers. A missing key
                        // unboxes null and throws, and the message is then dropped through the
                        // catch.
                        int wealth_level = (int) remoteExtension.get("wealth_level"); //财富等级
                        int user_level = (int) remoteExtension.get("user_level"); //等级
                        String indicates = String.valueOf(remoteExtension.get("chatroom_text"));//消息内容

                        entity.setUser_id(user_id);
                        entity.setNickname(nickname);
                        entity.setPic(head_portrait);
                        entity.setWealth_level(wealth_level);
                        entity.setUser_level(user_level);
                        entity.setContent(indicates);
                        RxBus.getInstance().post(entity);
                    } else if (msgCode == AttachmentType.ATTACHMENT_TYPE_EXPRESSION_MSG) {
                        ExpressionEntity entity = new ExpressionEntity();

                        entity.setAccountId(message.getFromAccount());

                        String user_id = String.valueOf(remoteExtension.get("user_id"));//用户ID
                        String nickname = String.valueOf(remoteExtension.get("nickname"));//昵称
                        String head_portrait = String.valueOf(remoteExtension.get("head_portrait"));//头像
                        Object head_frame_uri = remoteExtension.get("head_frame_uri");//头像框显示

                        if (head_frame_uri != null) {
                            entity.setHead_frame_uri(String.valueOf(head_frame_uri));
                        }
                        int wealth_level = (int) remoteExtension.get("wealth_level");  //财富等级
                        int user_level = (int) remoteExtension.get("user_level");      //等级
                        int type = (int) remoteExtension.get("emoji_id");            //表情ID

                        entity.setUser_id(user_id);
                        entity.setNickname(nickname);
                        entity.setPic(head_portrait);
                        entity.setWealth_level(wealth_level);
                        entity.setUser_level(user_level);
                        entity.setExpressionId(type);

                        //猜拳
                        if (type == 20) {
                            int gestureResult = (int) remoteExtension.get("emoji_result");
                            entity.setNum(gestureResult);
                        }

                        RxBus.getInstance().post(entity);
                    }

                }

                // Checked separately from the text branch; a message has a single type, so at most
                // one of the two branches runs.
                if (message.getMsgType() == MsgTypeEnum.custom) {
                    MsgAttachment attachment = message.getAttachment();

                    if (attachment != null) {
                        handleCustomMsg(attachment);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Attachments that are not CustomAttachment instances are dropped without being posted.
     */
    private void handleCustomMsg(MsgAttachment attachment) {
        if (!(attachment instanceof CustomAttachment)) {
            return;
        }

        CustomAttachment customAttachment = (CustomAttachment) attachment;

        RxBus.getInstance().post(customAttachment);

    }
}
